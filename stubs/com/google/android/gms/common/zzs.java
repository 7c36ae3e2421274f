// Stand-in for a Play services parcelable (the fragment calls it zzs): a package query with its certificate
// binder and flags, as StatusParcelCreator reads it.
package com.google.android.gms.common;

import android.os.IBinder;

public final class zzs {
    public final String callingPackage;
    public final IBinder certificateBinder;
    public final boolean allowTestKeys, ignoreTestKeysOverride;

    public zzs(String callingPackage, IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.certificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
