/*
 * Loads the block threshold from the component configuration on the first read and caches it in
 * static fields; getBlockThreshold is the entry point that triggers the load.
 */
package com.nd.sdp.anrmonitor;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

public final class BlockComConfig {
    /**
     * This value is kept when the config lookup throws a NullPointerException.
     */
    private static int blockThreshold = 4900; //默认是4.9s
    public static final String COMPONENT_ID = "com.nd.sdp.component.qc-block-component";
    //Block阈值
    private static final String PROPERTY_BLOCK_THRESHOLD = "block_threshold";
    public static boolean isInint = false;

    public BlockComConfig() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private static void initConfig() {
        if (!isInint) {
            try {
                // 5000 is used when the property is missing from a config that is otherwise
                // present.
                blockThreshold = AppFactory.instance().getConfigManager().getComponentConfigBean(COMPONENT_ID)
                        .getPropertyInt(PROPERTY_BLOCK_THRESHOLD, 5000);
            } catch (NullPointerException e) {
            }
            // The flag is set even after a failed lookup, so the load is tried once and the 4900
            // default then stays.
            isInint = true;
        }
    }

    /**
     * 获取blockThreshold
     * @return blockThreshold
     */
    public static int getBlockThreshold() {
        initConfig();
        return blockThreshold;
    }
}
