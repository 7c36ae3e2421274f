/*
 * Binds the recycler_set_up layout to a holder with an icon image and a name text, under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which finds icon first
 * and then name. The first view not found ends binding with an exception that names it.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class RecyclerSetUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView setUpIcon;

  @NonNull
  public final TextView setUpName;

  public RecyclerSetUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView setUpIcon,
      @NonNull TextView setUpName) {
    this.rootView = rootView;
    this.setUpIcon = setUpIcon;
    this.setUpName = setUpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true; otherwise parent just supplies
    // layout params.
    View root = inflater.inflate(R.layout.recycler_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSetUpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: icon absent reports icon, and icon present with name absent
    // reports name.
    missingId: {
      id = R.id.icon;
      ImageView setUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (setUpIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView setUpName = ViewBindings.findChildViewById(rootView, id);
      if (setUpName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RecyclerSetUpBinding((LinearLayout) rootView, setUpIcon, setUpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
