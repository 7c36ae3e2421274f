// Stand-in for the OpenVPN for Android library under the name the app calls (xx_2): the tunnel state as the
// app's codes (12 connected, 10 not) and the exception log of VpnStatus.
package de.blinkt.openvpn.core;

public class xx_2 {
    public static int pF() {
        return VpnStatus.isConnected() ? 12 : 10;
    }

    public static void zFk(Throwable e) {
        VpnStatus.logException(e);
    }
}
