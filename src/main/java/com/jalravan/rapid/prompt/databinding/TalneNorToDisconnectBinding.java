/*
 * Gives typed access to the kind_tip_to_disconnect layout, a FrameLayout root with TextViews
 * cancel, confirm and title, the same ids used by the select and connect bindings. inflate creates
 * the tree from that layout and passes the root to bind. bind checks the three children in a fixed
 * order and either returns a complete binding or throws with the first missing id, so code holding
 * this binding can use all three fields without null checks.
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

public final class TalneNorToDisconnectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  public TalneNorToDisconnectBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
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
  public static TalneNorToDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalneNorToDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is kind_tip_to_disconnect; inflating with attach false returns its own root,
    // which bind requires, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.kind_tip_to_disconnect, parent, false);
    // If attachToParent is true, the parent has to be non-null, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalneNorToDisconnectBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, id points at the view that was
    // not found and the code below can report it.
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

      // The root is cast to FrameLayout; a different root type throws ClassCastException rather
      // than returning a binding.
      return new TalneNorToDisconnectBinding((FrameLayout) rootView, cancel, confirm, title);
    }
    // Example: if only title is missing, cancel and confirm are found first, id ends as
    // R.id.title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
