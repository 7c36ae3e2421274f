/*
 * Binds the activity_set_up layout, exposing its back image and its RecyclerView as fields next to
 * the SystemBaseLinear root. The inflate overloads inflate the layout and hand the root to bind.
 * bind finds both children by id, or throws naming the one not found.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

@SuppressWarnings("NullableProblems")
public final class ActivitySetUpBinding implements ViewBinding {
    @NonNull
    public final SystemBaseLinear rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the two views and the root as given. bind is the path that checks that both were
     * found.
     */
    public ActivitySetUpBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SystemBaseLinear getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only contributes layout params because false is passed to inflate. If
     * attachToParent is true, addView on the parent attaches the root, which needs a non-null
     * parent.
     */
    @NonNull
    public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetUpBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so breaking out reports back if both views are absent
        // and recyclerView if only that one is absent.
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

            // The cast throws ClassCastException if the root is not a SystemBaseLinear.
            return new ActivitySetUpBinding((SystemBaseLinear) rootView, back, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
