// Stand-in for the OpenVPN for Android library's status listener StatusListener. The library's
// service runs in another process and this connects VpnStatus to it; the stand-in's service runs in the
// app's process and shares VpnStatus, so there is nothing to connect.
package de.blinkt.openvpn.core;

import android.content.Context;

public class StatusListener {
    public void init(Context context) {
    }
}
