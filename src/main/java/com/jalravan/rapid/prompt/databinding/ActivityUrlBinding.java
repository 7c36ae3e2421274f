/*
 * Binds the activity_url layout, holding its back image, the name text and a WebView alongside the
 * SystemBaseLinear root. Callers obtain an instance from inflate or bind. Both paths run bind's
 * ordered id lookups, which throw on the first missing view, before the constructor stores the
 * references.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

@SuppressWarnings("NullableProblems")
public final class ActivityUrlBinding implements ViewBinding {
    @NonNull
    public final SystemBaseLinear rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView name;

    /**
     * Held as the platform WebView type, so callers can call its loading and settings methods
     * directly through this field.
     */
    @NonNull
    public final WebView web;

    /**
     * No checks; the four references are stored exactly as passed.
     */
    public ActivityUrlBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back, @NonNull TextView name, @NonNull WebView web) {
        this.rootView = rootView;
        this.back = back;
        this.name = name;
        this.web = web;
    }

    @Override
    @NonNull
    public SystemBaseLinear getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent forced to false, then attaches through addView only on request.
     * A null parent with attachToParent true makes addView throw a NullPointerException.
     */
    @NonNull
    public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrlBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order back, name, web. The id of the first one returning null
        // survives the break and is reported below.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a SystemBaseLinear.
            return new ActivityUrlBinding((SystemBaseLinear) rootView, back, name, web);
        }
        // Builds the exception text from the resource name of the id left by the break, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
