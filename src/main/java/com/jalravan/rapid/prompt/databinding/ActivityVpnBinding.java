/*
 * Binds the activity_vpn layout, the largest binding here, gathering fourteen child views and the
 * SystemBaseLinear root into one object. These include text views, images, a CircleImage, frame,
 * linear and relative containers. Both inflate overloads delegate to bind, which searches each id
 * in a fixed order and throws a NullPointerException naming the first missing one. Otherwise, bind
 * passes all views to the constructor in the same order as the fields. The instance holds nothing
 * beyond these final references.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.CircleImage;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

/**
 * Suppresses the nullability-annotation inspection for every member of this class.
 */
@SuppressWarnings("NullableProblems")
public final class ActivityVpnBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind casts the passed view to SystemBaseLinear,
     * so the layout root must be that class.
     */
    @NonNull
    public final SystemBaseLinear rootView;

    @NonNull
    public final TextView aiDialogue;

    @NonNull
    public final TextView browser;

    @NonNull
    public final RelativeLayout connectLayout;

    @NonNull
    public final FrameLayout frameNative;

    @NonNull
    public final ImageView handImg;

    @NonNull
    public final ImageView imageState;

    @NonNull
    public final ImageView loc;

    /**
     * Typed as the app's CircleImage view, so bind's lookup fails with ClassCastException, not a
     * null result, if the view under nodeIcon is a different class.
     */
    @NonNull
    public final CircleImage nodeIcon;

    @NonNull
    public final TextView nodeName;

    @NonNull
    public final LinearLayout openLayout;

    @NonNull
    public final LinearLayout serverNode;

    @NonNull
    public final ImageView set;

    @NonNull
    public final LinearLayout stateBg;

    @NonNull
    public final TextView stateTx;

    /**
     * Takes fifteen views in a fixed order that bind reproduces. Adding or removing a view means
     * changing the field, this parameter list, the assignments and the call in bind together.
     */
    public ActivityVpnBinding(@NonNull SystemBaseLinear rootView, @NonNull TextView aiDialogue, @NonNull TextView browser,
                               @NonNull RelativeLayout connectLayout, @NonNull FrameLayout frameNative, @NonNull ImageView handImg,
                               @NonNull ImageView imageState, @NonNull ImageView loc, @NonNull CircleImage nodeIcon,
                               @NonNull TextView nodeName, @NonNull LinearLayout openLayout, @NonNull LinearLayout serverNode,
                               @NonNull ImageView set, @NonNull LinearLayout stateBg, @NonNull TextView stateTx) {
        this.rootView = rootView;
        this.aiDialogue = aiDialogue;
        this.browser = browser;
        this.connectLayout = connectLayout;
        this.frameNative = frameNative;
        this.handImg = handImg;
        this.imageState = imageState;
        this.loc = loc;
        this.nodeIcon = nodeIcon;
        this.nodeName = nodeName;
        this.openLayout = openLayout;
        this.serverNode = serverNode;
        this.set = set;
        this.stateBg = stateBg;
        this.stateTx = stateTx;
    }

    @Override
    @NonNull
    public SystemBaseLinear getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params because inflate receives false. Attachment is a
     * separate addView call, which throws a NullPointerException if attachToParent is true and
     * parent is null.
     */
    @NonNull
    public static ActivityVpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVpnBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then searches, so a null result breaks out with id still naming
        // that view. For example, if everything up to loc is found but nodeIcon is absent, the
        // message names nodeIcon and the remaining six lookups never run.
        missingId:
        {
            id = R.id.aiDialogue;
            TextView aiDialogue = ViewBindings.findChildViewById(rootView, id);
            if (aiDialogue == null) {
                break missingId;
            }

            id = R.id.browser;
            TextView browser = ViewBindings.findChildViewById(rootView, id);
            if (browser == null) {
                break missingId;
            }

            id = R.id.connectLayout;
            RelativeLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
            if (connectLayout == null) {
                break missingId;
            }

            id = R.id.frameNative;
            FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
            if (frameNative == null) {
                break missingId;
            }

            id = R.id.handImg;
            ImageView handImg = ViewBindings.findChildViewById(rootView, id);
            if (handImg == null) {
                break missingId;
            }

            id = R.id.imageState;
            ImageView imageState = ViewBindings.findChildViewById(rootView, id);
            if (imageState == null) {
                break missingId;
            }

            id = R.id.loc;
            ImageView loc = ViewBindings.findChildViewById(rootView, id);
            if (loc == null) {
                break missingId;
            }

            id = R.id.nodeIcon;
            CircleImage nodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (nodeIcon == null) {
                break missingId;
            }

            id = R.id.nodeName;
            TextView nodeName = ViewBindings.findChildViewById(rootView, id);
            if (nodeName == null) {
                break missingId;
            }

            id = R.id.openLayout;
            LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
            if (openLayout == null) {
                break missingId;
            }

            // The id server_node is in snake case while the field is serverNode. Renaming the id
            // in the layout breaks this R.id reference.
            id = R.id.server_node;
            LinearLayout serverNode = ViewBindings.findChildViewById(rootView, id);
            if (serverNode == null) {
                break missingId;
            }

            id = R.id.set;
            ImageView set = ViewBindings.findChildViewById(rootView, id);
            if (set == null) {
                break missingId;
            }

            id = R.id.stateBg;
            LinearLayout stateBg = ViewBindings.findChildViewById(rootView, id);
            if (stateBg == null) {
                break missingId;
            }

            id = R.id.stateTx;
            TextView stateTx = ViewBindings.findChildViewById(rootView, id);
            if (stateTx == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. The cast throws ClassCastException
            // when the root is not a SystemBaseLinear.
            return new ActivityVpnBinding((SystemBaseLinear) rootView, aiDialogue, browser, connectLayout, frameNative, handImg, imageState, loc, nodeIcon, nodeName, openLayout, serverNode, set, stateBg, stateTx);
        }
        // getResourceName converts the id left by the break into its package:id/name form, so the
        // error identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
