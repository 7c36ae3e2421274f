/*
 * Holds typed references to the SystemBaseLinear root of the activity_bro_search layout, a WebView
 * and five image controls, all of them required. inflate builds the tree and passes its root to
 * bind. bind resolves each child by id and either returns a fully populated binding or throws,
 * naming the first missing id. getRoot returns the root view.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

public final class ActivityBroSearchBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot; all children are looked up beneath
   * it.
   */
  @NonNull
  public final SystemBaseLinear rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView goNext;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final WebView web;

  public ActivityBroSearchBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back,
      @NonNull ImageView goBack, @NonNull ImageView goNext, @NonNull ImageView home,
      @NonNull ImageView refresh, @NonNull WebView web) {
    this.rootView = rootView;
    this.back = back;
    this.goBack = goBack;
    this.goNext = goNext;
    this.home = home;
    this.refresh = refresh;
    this.web = web;
  }

  @Override
  @NonNull
  public SystemBaseLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root itself. The
    // optional addView after it then puts that root into parent.
    View root = inflater.inflate(R.layout.activity_bro_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Lookups run in the order back, goBack, goNext, home, refresh, web. For example, if goNext
      // and web are both missing, the block breaks at goNext and the message names only that id.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.goNext;
      ImageView goNext = ViewBindings.findChildViewById(rootView, id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Requires the root to be a SystemBaseLinear; otherwise this cast throws.
      return new ActivityBroSearchBinding((SystemBaseLinear) rootView, back, goBack, goNext, home,
          refresh, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
