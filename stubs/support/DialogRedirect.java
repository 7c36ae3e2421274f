// Stand-in for Play services' dialog redirect (the fragment calls it support.DialogRedirect): the click
// listener of an error dialog, which starts the resolution intent for a result from the fragment.
package support;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class DialogRedirect implements DialogInterface.OnClickListener {
    private final Fragment fragment;
    private final Intent intent;
    private final int requestCode;

    private DialogRedirect(Fragment fragment, Intent intent, int requestCode) {
        this.fragment = fragment;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public static DialogRedirect forFragment(Fragment fragment, Intent intent, int requestCode) {
        return new DialogRedirect(fragment, intent, requestCode);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing activity throws here; Play services' redirect logs it and still dismisses.
        if (intent != null) fragment.startActivityForResult(intent, requestCode);
        dialog.dismiss();
    }
}
