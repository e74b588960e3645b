package com.quaviro.maf.sdp;

import com.nd.smartcan.appfactory.AppFactory;
import com.quaviro.maf.QcMafComponent;

public class SdpManager {
    /**
     * Whether every record may go up over mobile data; the report component's setting, false by
     * default.
     */
    public static boolean isAllowUploadByMobile() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean(QcMafComponent.COMPONENT_ID)
                .getPropertyBool("qc_allow_upload_by_mobile", false);
    }
}
