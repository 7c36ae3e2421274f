// Stand-in for the OpenVPN for Android library under the name the app calls (xkxx_2): ynn forgets the
// connected profile, so it is not restarted.
package de.blinkt.openvpn.core;

import android.content.Context;

public class xkxx_2 {
    public static void ynn(Context context) {
        ProfileManager.setConntectedVpnProfileDisconnected(context);
    }
}
