// Stand-in for Firebase's FirebaseApp: the default app. Nothing here runs Firebase's start-up provider,
// so there is no default app and getInstance refuses, as Firebase does before it is initialized.
package com.google.firebase;

import android.content.Context;

public abstract class FirebaseApp {
    public static FirebaseApp getInstance() {
        // Always throws here, while Firebase returns the default app once it is initialized.
        throw new IllegalStateException("Default FirebaseApp is not initialized");
    }

    public abstract Context getApplicationContext();
}
