// Stand-in for the OpenVPN for Android library's ProfileManager: keeps the profiles in memory, their ids in
// the app's preferences, and which profile is connected.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static final String PREFS = "VPNList";
    private static ProfileManager instance;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        // Starts empty, so get finds only profiles added in this process; the library loads the
        // saved profiles when it first creates its instance.
        if (instance == null) instance = new ProfileManager();
        return instance;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.mUuid, profile);
    }

    public VpnProfile get(String uuid) {
        return profiles.get(uuid);
    }

    public void saveProfileList(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet("vpnlist", new java.util.HashSet<>(profiles.keySet())).apply();
    }

    public static void setConnectedVpnProfile(Context context, VpnProfile profile) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("lastConnectedProfile", profile.mUuid).apply();
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("lastConnectedProfile").apply();
    }
}
