// Stand-in for the OpenVPN for Android library's launch helper (the app calls it zn_2): starts the service
// with the profile to connect.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import config.ConfigFile;

public class zn_2 {
    public static void Fnx(ConfigFile profile, Context context, String startReason) {
        ProfileManager.getInstance(context).addProfile(profile);
        context.startService(new Intent(context, OpenVPNService.class)
                .putExtra(OpenVPNService.EXTRA_PROFILE, profile.mUuid)
                .putExtra("de.blinkt.openvpn.startReason", startReason));
    }
}
