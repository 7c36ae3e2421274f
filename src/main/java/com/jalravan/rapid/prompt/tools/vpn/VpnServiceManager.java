/*
 * Holds the one shared handle to the OpenVPN service and the two calls that use it. bindVpnService
 * starts the binding, and VpnConnection then fills remoteService asynchronously once the system
 * connects. stopVpn reads that handle, so it can stop the tunnel only after binding has completed
 * and before a disconnect clears it.
 */
package com.jalravan.rapid.prompt.tools.vpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalravan.rapid.prompt.ui.base.BaseApp;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public final class VpnServiceManager {
    @NonNull
    public static final VpnServiceManager instance = new VpnServiceManager();
    /**
     * Static and shared by every caller; VpnConnection writes it through the instance setter, and
     * it stays null until a bind succeeds.
     */
    @Nullable
    public static IOpenVPNServiceInternal remoteService;

    @Nullable
    public final IOpenVPNServiceInternal getRemoteService() {
        return remoteService;
    }

    public final void setRemoteService(@Nullable IOpenVPNServiceInternal service) {
        remoteService = service;
    }

    public static void bindVpnService() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), OpenVPNService.class);
        intent.setAction("de.blinkt.openvpn.START_SERVICE");
        Context appContext = BaseApp.Companion.getAppContext();
        // With no application context nothing is bound, remoteService stays null, and later
        // stopVpn calls only update the profile.
        if (appContext != null) {
            appContext.bindService(intent, new VpnConnection(), Context.BIND_AUTO_CREATE);
        }
    }

    public static void stopVpn() {
        // The connected profile is marked disconnected first, so this step runs even when no
        // service is bound.
        ProfileManager.setConntectedVpnProfileDisconnected(BaseApp.Companion.getAppContext());
        IOpenVPNServiceInternal service = remoteService;
        if (service != null) {
            try {
                service.stopVPN(false);
            } catch (RemoteException e) {
                // A RemoteException is passed to VpnStatus.logException rather than thrown to the caller.
                VpnStatus.logException(e);
            }
        }
    }
}
