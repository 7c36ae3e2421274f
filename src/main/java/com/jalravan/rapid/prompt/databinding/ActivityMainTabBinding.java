/*
 * Binds the activity_main_tab layout by turning an inflated view tree into one object whose fields
 * point at the container frame, the loc and set images, the tab view and three pairs of tab icon
 * and tab shape images. Both inflate overloads delegate to bind. bind resolves each child id in a
 * fixed order and throws on the first one it cannot find. The root must be a SystemBaseConstraint,
 * because bind casts it to that type and getRoot returns it.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseConstraint;

@SuppressWarnings("NullableProblems")
public final class ActivityMainTabBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot and typed as SystemBaseConstraint, which matches
     * the cast in bind.
     */
    @NonNull
    public final SystemBaseConstraint rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView loc;

    @NonNull
    public final ImageView set;

    /**
     * Declared as a plain View, so bind accepts any widget class under the tab id, and callers get
     * no type-specific methods without casting.
     */
    @NonNull
    public final View tab;

    @NonNull
    public final ImageView tabAi;

    @NonNull
    public final ImageView tabAiShape;

    @NonNull
    public final ImageView tabBro;

    @NonNull
    public final ImageView tabBroShape;

    @NonNull
    public final ImageView tabMain;

    @NonNull
    public final ImageView tabMainShape;

    /**
     * Only assigns the ten views and the root; no lookup or validation happens here, so null
     * arguments pass through despite the annotations.
     */
    public ActivityMainTabBinding(@NonNull SystemBaseConstraint rootView, @NonNull FrameLayout frameLayout, @NonNull ImageView loc,
                                   @NonNull ImageView set, @NonNull View tab, @NonNull ImageView tabAi, @NonNull ImageView tabAiShape,
                                   @NonNull ImageView tabBro, @NonNull ImageView tabBroShape, @NonNull ImageView tabMain,
                                   @NonNull ImageView tabMainShape) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.loc = loc;
        this.set = set;
        this.tab = tab;
        this.tabAi = tabAi;
        this.tabAiShape = tabAiShape;
        this.tabBro = tabBro;
        this.tabBroShape = tabBroShape;
        this.tabMain = tabMain;
        this.tabMainShape = tabMainShape;
    }

    @Override
    @NonNull
    public SystemBaseConstraint getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and no attachment, so the caller
     * must place getRoot() in the hierarchy.
     */
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false is passed to inflate so that the parent only provides layout params. The optional
     * addView afterwards performs the attachment and needs a non-null parent when attachToParent
     * is true.
     */
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainTabBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so a break leaves the id of the first missing view for the
        // exception below. For example, if frameLayout and loc exist but set does not, the message
        // names set and the remaining lookups never run.
        missingId:
        {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.loc;
            ImageView loc = ViewBindings.findChildViewById(rootView, id);
            if (loc == null) {
                break missingId;
            }

            id = R.id.set;
            ImageView set = ViewBindings.findChildViewById(rootView, id);
            if (set == null) {
                break missingId;
            }

            id = R.id.tab;
            View tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            // Layout ids in snake case, such as tab_ai, are bound to camel-case fields, such as
            // tabAi. Renaming an id in the layout breaks the R.id reference used here.
            id = R.id.tab_ai;
            ImageView tabAi = ViewBindings.findChildViewById(rootView, id);
            if (tabAi == null) {
                break missingId;
            }

            id = R.id.tab_ai_shape;
            ImageView tabAiShape = ViewBindings.findChildViewById(rootView, id);
            if (tabAiShape == null) {
                break missingId;
            }

            id = R.id.tab_bro;
            ImageView tabBro = ViewBindings.findChildViewById(rootView, id);
            if (tabBro == null) {
                break missingId;
            }

            id = R.id.tab_bro_shape;
            ImageView tabBroShape = ViewBindings.findChildViewById(rootView, id);
            if (tabBroShape == null) {
                break missingId;
            }

            id = R.id.tab_main;
            ImageView tabMain = ViewBindings.findChildViewById(rootView, id);
            if (tabMain == null) {
                break missingId;
            }

            id = R.id.tab_main_shape;
            ImageView tabMainShape = ViewBindings.findChildViewById(rootView, id);
            if (tabMainShape == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated root is not a
            // SystemBaseConstraint.
            return new ActivityMainTabBinding((SystemBaseConstraint) rootView, frameLayout, loc, set, tab, tabAi, tabAiShape, tabBro, tabBroShape, tabMain, tabMainShape);
        }
        // Converts the numeric id kept by the failed lookup into its resource name, so the
        // NullPointerException message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
