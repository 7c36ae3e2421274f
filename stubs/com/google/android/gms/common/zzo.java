// Stand-in for a Play services parcelable (the fragment calls it zzo): a calling package's query with its
// flags and binder, as BinderParcelCreator reads it.
package com.google.android.gms.common;

import android.os.IBinder;

public final class zzo {
    public final String callingPackage;
    public final boolean allowTestKeys, ignoreTestKeysOverride, isChimeraPackage, includeHashesInErrorMessage;
    public final IBinder contextBinder;

    public zzo(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride, IBinder contextBinder,
               boolean isChimeraPackage, boolean includeHashesInErrorMessage) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.contextBinder = contextBinder;
        this.isChimeraPackage = isChimeraPackage;
        this.includeHashesInErrorMessage = includeHashesInErrorMessage;
    }
}
