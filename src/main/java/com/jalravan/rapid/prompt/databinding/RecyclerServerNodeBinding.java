/*
 * Binds the recycler_server_node layout to a holder with a check image, a CircleImage icon and a
 * name text, under a ConstraintLayout root. inflate creates the tree from the layout, and bind
 * resolves the three children by id in the order check, icon, name. Binding fails at the first
 * child that is not found.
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
import com.jalravan.rapid.prompt.ui.views.CircleImage;

public final class RecyclerServerNodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView nodeChecked;

  @NonNull
  public final CircleImage nodeIcon;

  @NonNull
  public final TextView nodeName;

  public RecyclerServerNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nodeChecked, @NonNull CircleImage nodeIcon, @NonNull TextView nodeName) {
    this.rootView = rootView;
    this.nodeChecked = nodeChecked;
    this.nodeIcon = nodeIcon;
    this.nodeName = nodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerServerNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerServerNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so parent serves for
    // layout params alone when attachToParent is false.
    View root = inflater.inflate(R.layout.recycler_server_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerServerNodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. With
    // check and icon present but name absent, the exception cites R.id.name.
    missingId: {
      id = R.id.check;
      ImageView nodeChecked = ViewBindings.findChildViewById(rootView, id);
      if (nodeChecked == null) {
        break missingId;
      }

      id = R.id.icon;
      // The lookup is generic and takes its type from this assignment, so a view with this id but
      // another class fails here with ClassCastException.
      CircleImage nodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nodeIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerServerNodeBinding((ConstraintLayout) rootView, nodeChecked, nodeIcon,
          nodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
