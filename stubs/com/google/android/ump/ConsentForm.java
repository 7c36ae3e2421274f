// Stand-in for the User Messaging Platform's ConsentForm: the listener told when the form is dismissed.
package com.google.android.ump;

/**
 * Lacks the real form's show method.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
