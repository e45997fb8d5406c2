// Stand-in for Connect SDK's ConnectableDevice: a TV found on the network (none is found here).
package com.connectsdk.device;

import com.connectsdk.service.capability.MediaControl;

public interface ConnectableDevice {
    <T> T getCapability(Class<T> capability);

    MediaControl getMediaControl();

    void disconnect();

    String getFriendlyName();

    String getIpAddress();

    String getModelName();

    String getServiceId();

    String getConnectedServiceNames();
}
