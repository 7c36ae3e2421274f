// Stand-in for the OpenVPN for Android library's launch helper VPNLaunchHelper: starts the service
// with the profile to connect.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    public static void startOpenVpn(VpnProfile profile, Context context, String startReason) {
        ProfileManager.getInstance(context).addProfile(profile);
        context.startService(new Intent(context, OpenVPNService.class)
                .putExtra(OpenVPNService.EXTRA_PROFILE, profile.mUuid)
                .putExtra("de.blinkt.openvpn.startReason", startReason));
    }
}
