/*
 * Gives typed access to the views of the fragment_vpn layout: a ScrollView root and seven required
 * descendants. Callers either inflate the layout through an inflate overload, which ends in bind,
 * or call bind on a tree they already have. bind looks up each child by id in a fixed order and
 * builds the binding only when all seven are found; otherwise it throws and names the first id it
 * could not find. The fields are final and set once in the constructor, so a binding stays tied to
 * the tree it was built from.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.CircleImage;

public final class FragmentVpnBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout connectLayout;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final CircleImage nodeIcon;

  @NonNull
  public final TextView nodeName;

  @NonNull
  public final LinearLayout serverNode;

  @NonNull
  public final TextView stateText;

  public FragmentVpnBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout connectLayout,
      @NonNull FrameLayout frameNative, @NonNull ImageView imageState,
      @NonNull CircleImage nodeIcon, @NonNull TextView nodeName, @NonNull LinearLayout serverNode,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.connectLayout = connectLayout;
    this.frameNative = frameNative;
    this.imageState = imageState;
    this.nodeIcon = nodeIcon;
    this.nodeName = nodeName;
    this.serverNode = serverNode;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with the parent's layout params;
    // attaching is left false so the call returns the layout's own root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_vpn, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it; id is set
    // before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.connectLayout;
      RelativeLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.nodeIcon;
      CircleImage nodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nodeIcon == null) {
        break missingId;
      }

      id = R.id.nodeName;
      TextView nodeName = ViewBindings.findChildViewById(rootView, id);
      if (nodeName == null) {
        break missingId;
      }

      // Field names do not always match ids: serverNode comes from server_node and stateText from
      // stateTx, so search by the id when editing the layout.
      id = R.id.server_node;
      LinearLayout serverNode = ViewBindings.findChildViewById(rootView, id);
      if (serverNode == null) {
        break missingId;
      }

      id = R.id.stateTx;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentVpnBinding((ScrollView) rootView, connectLayout, frameNative, imageState,
          nodeIcon, nodeName, serverNode, stateText);
    }
    // Example: if nodeIcon is absent, id is still R.id.nodeIcon at this point, so the message
    // names that resource, and nodeName, server_node and stateTx are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
