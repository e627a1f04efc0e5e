// Stand-in for the rewarded-video network's settings.
package com.ironsource.adapters.supersonicads;

/**
 * Only stores the flag; nothing here reads it.
 */
public class SupersonicConfig {
    private static final SupersonicConfig configObj = new SupersonicConfig();
    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
