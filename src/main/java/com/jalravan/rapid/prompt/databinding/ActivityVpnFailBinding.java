/*
 * Holds typed references to the views of the activity_vpn_fail layout so callers avoid repeated id
 * lookups. Either inflate overload creates the view tree and hands it to bind. bind finds the back
 * image and the nodes and reCon text views and packs them, with the root, into an immutable
 * instance. getRoot then returns that root for setContentView or for adding to a parent. Any
 * missing view stops binding with an exception that names its id.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

public final class ActivityVpnFailBinding implements ViewBinding {
  @NonNull
  public final SystemBaseLinear rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView nodes;

  @NonNull
  public final TextView reConnect;

  public ActivityVpnFailBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back,
      @NonNull TextView nodes, @NonNull TextView reConnect) {
    this.rootView = rootView;
    this.back = back;
    this.nodes = nodes;
    this.reConnect = reConnect;
  }

  @Override
  @NonNull
  public SystemBaseLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it without being
    // added yet. Adding happens below only when asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_vpn_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nodes;
      TextView nodes = ViewBindings.findChildViewById(rootView, id);
      if (nodes == null) {
        break missingId;
      }

      id = R.id.reCon;
      TextView reConnect = ViewBindings.findChildViewById(rootView, id);
      if (reConnect == null) {
        break missingId;
      }

      return new ActivityVpnFailBinding((SystemBaseLinear) rootView, back, nodes, reConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
