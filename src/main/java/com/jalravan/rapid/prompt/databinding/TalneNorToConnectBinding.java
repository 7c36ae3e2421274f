/*
 * Gives typed access to the kind_tip_to_connect layout, a FrameLayout root with TextViews cancel,
 * confirm and title, the same three ids that the select and disconnect bindings use. inflate
 * builds the tree and hands it to bind; bind finds the three children in order and returns a
 * binding only when all exist. If one is missing it throws and names the first absent id, so
 * callers never receive a binding with a null field from this path.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class TalneNorToConnectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  public TalneNorToConnectBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalneNorToConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalneNorToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource kind_tip_to_connect is inflated; the parent only supplies layout params here,
    // since attach is false.
    View root = inflater.inflate(R.layout.kind_tip_to_connect, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalneNorToConnectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all three failed lookups one shared error path, and id keeps the
    // value of the lookup that broke out.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new TalneNorToConnectBinding((FrameLayout) rootView, cancel, confirm, title);
    }
    // Example: with cancel missing, the first break leaves id as R.id.cancel, so that name is
    // reported and neither confirm nor title is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
