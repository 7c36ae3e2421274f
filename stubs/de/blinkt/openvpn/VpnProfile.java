// Stand-in for the OpenVPN for Android library's VpnProfile: a parsed
// connection profile; the stand-in keeps the server it connects to.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    public final String mUuid = UUID.randomUUID().toString();
    public int mCompatMode;
    /** Local proxy port from the app's config. */
    public int local;
    public String remoteHost;
    public int remotePort = 1194;
}
