// Stand-in for the OpenVPN for Android library's ConfigParser: reads an OpenVPN config text; the stand-in
// keeps what it needs to connect (remote host and port).
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import de.blinkt.openvpn.VpnProfile;

public class ConfigParser {
    private final VpnProfile profile = new VpnProfile();

    public void parseConfig(Reader reader) throws IOException {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            // Only remote lines are read here; the library's parser reads every option of the
            // config.
            if (words[0].equals("remote") && words.length > 1) {
                profile.remoteHost = words[1];
                if (words.length > 2) profile.remotePort = Integer.parseInt(words[2]);
            }
        }
        if (profile.remoteHost == null) throw new IOException("no remote in the config");
    }

    public VpnProfile convertProfile() {
        return profile;
    }
}
