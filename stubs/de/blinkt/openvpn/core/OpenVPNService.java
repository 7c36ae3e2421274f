// Stand-in for the OpenVPN for Android library's OpenVPNService. A real tunnel needs a device and an
// OpenVPN server; the stand-in opens a TCP connection to the profile's remote instead, sends a keepalive
// every second as OpenVPN does, and reports the states (vpn_status_enable, CONNECTED, NOPROCESS when it
// fails, DISCONNECTED when stopped) and the byte counts of that connection through VpnStatus.
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static final String EXTRA_PROFILE = "de.blinkt.openvpn.profileUUID";
    private static Tunnel tunnel;

    private final IBinder binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public void stopVPN(boolean replaceConnection) {
            stopTunnel();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("de.blinkt.openvpn.NOTIFICATION_ALWAYS_VISIBLE", false)) {
            startForeground(1, new Notification.Builder(this, "openvpn_bg")
                    .setSmallIcon(getApplicationInfo().icon).setContentTitle("VPN").build());
        }
        String uuid = intent == null ? null : intent.getStringExtra(EXTRA_PROFILE);
        VpnProfile profile = uuid == null ? null : ProfileManager.getInstance(this).get(uuid);
        if (profile != null) {
            stopTunnel();
            synchronized (OpenVPNService.class) {
                tunnel = new Tunnel(profile);
                tunnel.start();
            }
        }
        return START_NOT_STICKY;
    }

    /** Stops the running connection; DISCONNECTED is reported before this returns. */
    static void stopTunnel() {
        Tunnel current;
        synchronized (OpenVPNService.class) {
            current = tunnel;
            tunnel = null;
        }
        if (current != null) current.finish();
    }

    private static final class Tunnel extends Thread {
        private final VpnProfile profile;
        private final Socket socket = new Socket();
        private volatile boolean stopped;

        Tunnel(VpnProfile profile) {
            super("openvpn-tunnel");
            this.profile = profile;
        }

        void finish() {
            stopped = true;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            if (currentThread() != this) {
                try {
                    join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void run() {
            // Listeners see only this state, CONNECTED and the end state; the library also passes
            // on OpenVPN's steps such as WAIT and AUTH.
            VpnStatus.updateStateString("vpn_status_enable", "", ConnectionStatus.LEVEL_START);
            try {
                // The remote is always reached over TCP here, while OpenVPN uses UDP unless the
                // config asks for TCP.
                socket.connect(new InetSocketAddress(profile.remoteHost, profile.remotePort), 10000);
                socket.setSoTimeout(1000);
                VpnStatus.updateStateString("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED);
                OutputStream out = socket.getOutputStream();
                InputStream in = socket.getInputStream();
                byte[] keepalive = "keepalive\n".getBytes(StandardCharsets.US_ASCII);
                byte[] buffer = new byte[4096];
                long totalIn = 0, totalOut = 0;
                while (!stopped) {
                    long start = System.currentTimeMillis();
                    out.write(keepalive);
                    out.flush();
                    long diffIn = 0;
                    try {
                        int n = in.read(buffer);
                        if (n < 0) break;
                        diffIn = n;
                    } catch (SocketTimeoutException ignored) {
                    }
                    totalIn += diffIn;
                    totalOut += keepalive.length;
                    VpnStatus.updateByteCount(totalIn, totalOut, diffIn, keepalive.length);
                    long rest = 1000 - (System.currentTimeMillis() - start);
                    if (rest > 0 && !stopped) Thread.sleep(rest);
                }
            } catch (IOException | InterruptedException e) {
                if (!stopped) VpnStatus.logException(e);
            } finally {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                VpnStatus.updateStateString(stopped ? "DISCONNECTED" : "NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        }
    }
}
