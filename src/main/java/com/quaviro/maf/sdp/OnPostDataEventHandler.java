/*
 * Event handler that triggers plugin uploads, throttled to at most one round per 30 minutes. Each
 * event first needs a server host and an app key; then, if the interval has passed, every loader
 * from QcMafComponent gets onUpload with a flag that is true on Wi-Fi or when mobile upload is
 * allowed. Every path returns an empty MapScriptable.
 */
package com.quaviro.maf.sdp;

import android.text.TextUtils;

import com.torsavio.smartbaseutils.net.network.NetworkChecker;
import com.torsavio.smartbaseutils.utils.ListUtils;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.IEventHandler;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.quaviro.maf.MafLog;
import com.quaviro.maf.QcMafComponent;
import com.quaviro.maf.sdp.inf.IQCLoader;

import java.util.List;

public class OnPostDataEventHandler implements IEventHandler{
    /**
     * Static, so the throttle is shared by all handler instances; starting at 0 lets the first
     * event through.
     */
    private static long lastSendMillis = 0;
    private NetworkChecker networkChecker ;

    @Override
    public MapScriptable receiveEvent(final SmcContext smcContext, final String methodName, MapScriptable mapScriptable) {
        // Created lazily from the first event's context and kept for this instance.
        if(networkChecker == null){
            networkChecker = new NetworkChecker(smcContext.getContext());
        }
        if (TextUtils.isEmpty(QcMafEnvironment.getQcMafServerHost())){
            MafLog.log("QcMafEnvironment.getQcMafServerHost() is null");
            return new MapScriptable();
        }
        if (QcMafComConfig.instance.isEmpty()){
            MafLog.log("QcMafComConfig is null");
            return new MapScriptable();
        }
        // 30 * 60 * 1000 = 1,800,000 ms, so an event 29 minutes after the last upload is skipped.
        if (System.currentTimeMillis() - lastSendMillis > 30 * 60 * 1000) {
            MafLog.log("receiveEvent --> OnPostDataEventHandler " + methodName);
            List<IQCLoader> iterator = QcMafComponent.getIQCLoaderIterator();
            if (ListUtils.isEmpty(iterator)){
                MafLog.log("没有加载qc插件");
            } else {
                boolean isWifi = networkChecker.isWifi(smcContext.getContext());
                boolean isAllowUploadByMobile = SdpManager.isAllowUploadByMobile();
                MafLog.log("isWifi==" + isWifi);
                MafLog.log("isAllowUploadByMobile==" + isAllowUploadByMobile);
                // One throwing loader stops the loop, so loaders after it miss this round.
                try {
                    boolean isFullQuantity = isAllowUploadByMobile || isWifi;
                    for (IQCLoader loader: iterator ) {
                        loader.onUpload(smcContext.getContext(), isFullQuantity);
                    }
                } catch (Exception e) {
                    MafLog.log("运行插件出错" + (e == null || e.getMessage() == null?"":e.getMessage()));
                }
                // Set even after a caught exception, so a failed round still waits 30 minutes;
                // with no loaders it stays unchanged and the next event checks again.
                lastSendMillis = System.currentTimeMillis();
            }
        }

        return new MapScriptable();
    }
}
