// Stand-in for Connect SDK's DiscoveryManager: discovery starts and no TV ever answers.
package com.connectsdk.discovery;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovery settings are kept, but no search ever runs, so no device is ever reported.
 */
public class DiscoveryManager {
    private static DiscoveryManager instance;
    private final List<DiscoveryManagerListener> listeners = new ArrayList<>();
    private boolean serviceIntegration;

    public enum PairingLevel {
        OFF, ON
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public void registerDefaultDeviceTypes() {
    }

    /**
     * The level is ignored here.
     */
    public void setPairingLevel(PairingLevel level) {
    }

    public void setServiceIntegration(boolean enabled) {
        serviceIntegration = enabled;
    }

    public boolean isServiceIntegrationEnabled() {
        return serviceIntegration;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    /**
     * Connect SDK starts searching here. This stub does nothing, so added listeners never receive
     * a device.
     */
    public void start() {
    }

    public void stop() {
    }
}
