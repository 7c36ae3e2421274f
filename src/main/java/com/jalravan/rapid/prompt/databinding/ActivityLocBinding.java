/*
 * Holds typed references to the views of the activity_loc layout, so callers read fields instead
 * of calling findViewById. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both inflate paths end in bind, which looks
 * up each required child by id, stops at the first one it cannot find, and hands all found views
 * to the constructor. The object keeps no other state, and getRoot exposes the top view for
 * setContentView or for adding to a container.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.CircleWeb;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

/**
 * Suppresses the nullability-annotation inspection for every member of this class.
 */
@SuppressWarnings("NullableProblems")
public final class ActivityLocBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot with the narrower SystemBaseLinear
     * type, so bind requires the layout root to be that class.
     */
    @NonNull
    public final SystemBaseLinear rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView city;

    @NonNull
    public final FrameLayout frameNative;

    @NonNull
    public final TextView ipTitle;

    @NonNull
    public final TextView lat;

    @NonNull
    public final TextView lng;

    @NonNull
    public final TextView pingTitle;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView usageTitle;

    @NonNull
    public final CircleWeb web;

    /**
     * Stores the views as given without checking them. Only bind guarantees that each argument was
     * actually found, so a direct caller must supply non-null views itself.
     */
    public ActivityLocBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back, @NonNull TextView city, @NonNull FrameLayout frameNative,
                               @NonNull TextView ipTitle, @NonNull TextView lat, @NonNull TextView lng, @NonNull TextView pingTitle,
                               @NonNull ImageView refresh, @NonNull TextView title, @NonNull TextView usageTitle, @NonNull CircleWeb web) {
        this.rootView = rootView;
        this.back = back;
        this.city = city;
        this.frameNative = frameNative;
        this.ipTitle = ipTitle;
        this.lat = lat;
        this.lng = lng;
        this.pingTitle = pingTitle;
        this.refresh = refresh;
        this.title = title;
        this.usageTitle = usageTitle;
        this.web = web;
    }

    @Override
    @NonNull
    public SystemBaseLinear getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it, for example with setContentView(getRoot()).
     */
    @NonNull
    public static ActivityLocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation, because false is
     * passed to inflate here. Attachment happens separately through addView, so bind runs on the
     * bare root. If attachToParent is true and parent is null, the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityLocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so breaking out of this labeled block leaves id
        // holding the first view that was not found, and the code after the block turns that into
        // the error message. Lookups run in field order. For example, if back is present but city
        // is absent, id equals R.id.city at the break and the message names city.
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.frameNative;
            FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
            if (frameNative == null) {
                break missingId;
            }

            id = R.id.ipTitle;
            TextView ipTitle = ViewBindings.findChildViewById(rootView, id);
            if (ipTitle == null) {
                break missingId;
            }

            id = R.id.lat;
            TextView lat = ViewBindings.findChildViewById(rootView, id);
            if (lat == null) {
                break missingId;
            }

            id = R.id.lng;
            TextView lng = ViewBindings.findChildViewById(rootView, id);
            if (lng == null) {
                break missingId;
            }

            id = R.id.pingTitle;
            TextView pingTitle = ViewBindings.findChildViewById(rootView, id);
            if (pingTitle == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.usageTitle;
            TextView usageTitle = ViewBindings.findChildViewById(rootView, id);
            if (usageTitle == null) {
                break missingId;
            }

            id = R.id.web;
            CircleWeb web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the layout's top view is not a SystemBaseLinear.
            return new ActivityLocBinding((SystemBaseLinear) rootView, back, city, frameNative, ipTitle, lat, lng, pingTitle, refresh, title, usageTitle, web);
        }
        // getResourceName maps the numeric id to its full name in the form package:id/name, so the
        // exception text names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
