/*
 * Binds the activity_server_node layout to one object with typed fields for the back, sort,
 * speeding and test images, the RecyclerView and the speed container. inflate creates the view
 * tree and delegates to bind. bind looks up each id in order and throws a NullPointerException
 * naming the first missing view. The root is held and returned as a RelativeLayout.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

@SuppressWarnings("NullableProblems")
public final class ActivityServerNodeBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the passed view to RelativeLayout, so the layout root
     * must be that class or a subclass of it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView sort;

    /**
     * The field name differs from its id: bind finds this view under R.id.speedLy, so it must be
     * searched for under that name in the layout.
     */
    @NonNull
    public final RelativeLayout speedLayout;

    @NonNull
    public final ImageView speeding;

    @NonNull
    public final ImageView test;

    /**
     * Assigns the six views and the root without checks. Code going through bind gets only found
     * views.
     */
    public ActivityServerNodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recyclerView,
                                      @NonNull ImageView sort, @NonNull RelativeLayout speedLayout, @NonNull ImageView speeding,
                                      @NonNull ImageView test) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
        this.sort = sort;
        this.speedLayout = speedLayout;
        this.speeding = speeding;
        this.test = test;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServerNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, is used only for layout params since inflate receives false. The
     * optional addView then attaches the root and requires a non-null parent.
     */
    @NonNull
    public static ActivityServerNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_server_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerNodeBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, the break leaves the failing id in place. For
        // example, if recyclerView is missing, the message names recyclerView and the later
        // lookups are skipped.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sort;
            ImageView sort = ViewBindings.findChildViewById(rootView, id);
            if (sort == null) {
                break missingId;
            }

            id = R.id.speedLy;
            RelativeLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
            if (speedLayout == null) {
                break missingId;
            }

            id = R.id.speeding;
            ImageView speeding = ViewBindings.findChildViewById(rootView, id);
            if (speeding == null) {
                break missingId;
            }

            id = R.id.test;
            ImageView test = ViewBindings.findChildViewById(rootView, id);
            if (test == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ActivityServerNodeBinding((RelativeLayout) rootView, back, recyclerView, sort, speedLayout, speeding, test);
        }
        // Turns the saved id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
