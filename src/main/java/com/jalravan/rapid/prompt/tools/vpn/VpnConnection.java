/*
 * Connection callback passed by VpnServiceManager.bindVpnService; it stores the bound OpenVPN
 * service interface on the shared VpnServiceManager, and clears it when the connection drops.
 */
package com.jalravan.rapid.prompt.tools.vpn;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public final class VpnConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(@Nullable ComponentName componentName, @Nullable IBinder iBinder) {
        // The raw binder is wrapped with the AIDL Stub so that stopVpn can call the service
        // through remoteService.
        VpnServiceManager.instance.setRemoteService(IOpenVPNServiceInternal.Stub.asInterface(iBinder));
    }

    @Override
    public void onServiceDisconnected(@Nullable ComponentName componentName) {
        VpnServiceManager.instance.setRemoteService(null);
    }
}
