/*
 * Supplies the block monitor's settings and handles each detected block. The uid comes from
 * SdpManager, the network type from a NetworkChecker built on first use, and the threshold from
 * BlockComConfig. onBlock turns a BlockInfo into a BlockMonitorBean. On Wi-Fi it uploads the
 * record at once through DataOperator; otherwise it stores the record in the local database, and
 * BlockLoader can later send it in a batch.
 */
package com.nd.sdp.anrmonitor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.torsavio.smartbaseutils.net.network.NetworkChecker;
import com.nd.sdp.anrmonitor.bean.BlockMonitorBean;
import com.nd.sdp.anrmonitor.bean.GreenDaoManager;
import com.nd.sdp.anrmonitor.core.BlockCanaryContext;
import com.nd.sdp.anrmonitor.core.internal.BlockInfo;
import com.nd.sdp.anrmonitor.utils.SdpManager;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;
import com.quaviro.maf.sdp.QcMafComConfig;
import com.quaviro.maf.sdp.QcMafEnvironment;
import com.quaviro.maf.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现卡顿后的处理类
 */

public class BlockContext extends BlockCanaryContext {
    private static final String TAG = "BlockContext";
    /**
     * Created on first use by initNetCheck; both readers call that first, so the field is non-null
     * when read.
     */
    private NetworkChecker networkChecker;
    private DataOperator dataUploader = new DataOperator();

    public BlockContext() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 提供限定符
     * @return qualifier
     */
    @Override
    public String provideQualifier() {
        return "";
    }

    /**
     * 提供当前用户标识
     * @return Uid
     */
    @Override
    public String provideUid() {

        // Any failure while reading the user id yields an empty string instead of propagating.
        String uid = "";
        try {
            uid = SdpManager.getCurrentUserID();
        } catch (Exception ignore) {
        }

        return uid;
    }

    /**
     * 当前网络状态
     * @return NetworkType
     */
    @Override
    public String provideNetworkType() {
        initNetCheck();
        // Anything that is not Wi-Fi, including no connection at all, is reported as "mobile".
        return networkChecker.isWifi(ApplicationContext()) ? "wifi" : "mobile";
    }

    /**
     * 网络状态初始化
     */
    private void initNetCheck() {
        if (networkChecker == null) {
            networkChecker = new NetworkChecker(ApplicationContext());
        }
    }

    /**
     * 卡顿阈值
     * @return BlockThreshold
     */
    @Override
    public int provideBlockThreshold() {
        return BlockComConfig.getBlockThreshold();
    }

    /**
     * 是否提醒dialog
     * @return boolean
     */
    @Override
    public boolean displayNotification() {
        return false;
    }

    /**
     * 关注的package
     * @return List<String>
     */
    @Override
    public List<String> concernPackages() {
        return super.concernPackages();
    }

    /**
     * 设置检测过滤列表
     * @return List<String>
     */
    @Override
    public List<String> provideWhiteList() {
        return super.provideWhiteList();
    }

    /**
     * 调试时是否停止
     * @return true ,false
     */
    @Override
    public boolean stopWhenDebugging() {
        return false;
    }

    /**
     * 生成数据
     * 保存，或提交给服务器
     * @param context context
     * @param blockInfo blockInfo
     */
    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {
        // Base handling runs before the record is built.
        super.onBlock(context, blockInfo);

        BlockMonitorBean bean = new BlockMonitorBean();
        // Both stay empty if the package lookup fails, and the bean is still built with them.
        String versionName = "";
        String versionCode = "";
        try {
            versionName = AppUtils.getAppVersionName(context);
            versionCode = AppUtils.getAppVersion(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        bean.convert(versionName, versionCode, blockInfo);


        initNetCheck();
        // Wi-Fi is checked here with the passed context, not with the application context that
        // provideNetworkType uses.
        if (networkChecker.isWifi(context)) {

            // When the server host or the component config is empty the method returns here, so
            // the record is neither uploaded nor stored.
            if (TextUtils.isEmpty(QcMafEnvironment.getQcMafServerHost())) {
                Logger.e(TAG, "QcMafEnvironment.getQcMafServerHost() is null");
                return;
            }

            if (QcMafComConfig.instance.isEmpty()) {
                Logger.e(TAG, "QcMafComConfig is null");
                return;
            }

            List<BlockMonitorBean> blocks = new ArrayList<>();
            blocks.add(bean);
            // Single-record upload whose result is not checked, so a failed upload here is not
            // written to the database.
            dataUploader.upload(context, blocks);
        } else {
            // Off Wi-Fi the record waits in the database until DataOperator.uploadAll reads it and
            // deletes it.
            GreenDaoManager.getInstance().insertInfo(bean);
        }

    }
}
