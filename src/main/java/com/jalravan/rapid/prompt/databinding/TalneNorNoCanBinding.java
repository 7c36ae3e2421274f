/*
 * Gives typed access to the kind_tip_no_can layout, a FrameLayout root with two TextViews, ok and
 * title. inflate inflates that layout and defers to bind, which finds both children by id and
 * throws naming the first one that is missing.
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

public final class TalneNorNoCanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public TalneNorNoCanBinding(@NonNull FrameLayout rootView, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalneNorNoCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalneNorNoCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is kind_tip_no_can, which does not follow the class name, so look for
    // that resource when changing this screen.
    View root = inflater.inflate(R.layout.kind_tip_no_can, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalneNorNoCanBinding bind(@NonNull View rootView) {
    int id;
    // ok is checked before title, so when both are absent only ok is named in the message.
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new TalneNorNoCanBinding((FrameLayout) rootView, ok, title);
    }
    // After a break, id holds the id of the view that was not found, and its resource name becomes
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
