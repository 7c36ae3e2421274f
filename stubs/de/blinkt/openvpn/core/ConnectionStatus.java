// Stand-in for the OpenVPN for Android library's ConnectionStatus: the level of a VPN state.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    /**
     * The library's enum has more levels, such as LEVEL_AUTH_FAILED.
     */
    LEVEL_START, LEVEL_CONNECTED, LEVEL_NOTCONNECTED
}
