// Stand-in for the OpenVPN for Android library's VpnStatus: the VPN state and byte counts, handed to the
// listeners on the thread that reports them.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteListeners = new CopyOnWriteArrayList<>();
    private static volatile ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;

    public static void addStateListener(StateListener listener) {
        // A new listener hears nothing until the next change; the library's VpnStatus replays the
        // last state to it at once.
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteListeners.addIfAbsent(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteListeners.remove(listener);
    }

    public static void updateStateString(String state, String message, ConnectionStatus newLevel) {
        level = newLevel;
        for (StateListener listener : stateListeners) {
            // Resource id 0 and no intent here; the library passes the localized state's string
            // id.
            listener.updateState(state, message, 0, newLevel, null);
        }
    }

    public static void updateByteCount(long in, long out, long diffIn, long diffOut) {
        for (ByteCountListener listener : byteListeners) {
            listener.updateByteCount(in, out, diffIn, diffOut);
        }
    }

    public static boolean isConnected() {
        return level == ConnectionStatus.LEVEL_CONNECTED;
    }

    /** The tunnel state as the app's codes: 12 connected, 10 not. */
    public static int getStateCode() {
        return isConnected() ? 12 : 10;
    }

    public static void logException(Throwable e) {
        Log.e("OpenVPN", "exception", e);
    }
}
