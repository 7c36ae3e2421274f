// Stand-in for the OpenVPN for Android library's service interface (the app calls it pF_2): Fn stops the VPN.
// Fnx_2 is its binder; zxx turns the binder the service hands out back into the interface.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface pF_2 {
    void Fn(boolean replaceConnection) throws RemoteException;

    abstract class Fnx_2 extends Binder implements pF_2 {
        public static pF_2 zxx(IBinder binder) {
            return binder instanceof pF_2 ? (pF_2) binder : null;
        }
    }
}
