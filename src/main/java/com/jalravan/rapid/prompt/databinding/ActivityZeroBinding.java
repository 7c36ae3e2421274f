/*
 * Binds the activity_zero layout: its ConstraintLayout root plus the appName text view and the
 * bottom and loading images. inflate creates the views and defers to bind. bind finds each child
 * by id in that order and builds the immutable holder, or throws naming the first id it could not
 * find.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class ActivityZeroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView loading;

  public ActivityZeroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ImageView bottom, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.appName = appName;
    this.bottom = bottom;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached here; the view is added
    // only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZeroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one. A
      // different root class fails here with a ClassCastException rather than the missing-id
      // error.
      return new ActivityZeroBinding((ConstraintLayout) rootView, appName, bottom, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
