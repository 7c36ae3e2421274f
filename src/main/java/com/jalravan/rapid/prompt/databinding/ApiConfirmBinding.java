/*
 * Wraps the api_confirm layout (a ScrollView root holding a check box, an icon image and the
 * prompt and warning text views) in one immutable object. bind resolves the four children by id
 * and fails on the first absent one. Both inflate overloads build the view tree and call bind,
 * attaching it to a parent only on request.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class ApiConfirmBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView warning;

  public ApiConfirmBinding(@NonNull ScrollView rootView, @NonNull CheckBox check,
      @NonNull ImageView icon, @NonNull TextView prompt, @NonNull TextView warning) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.prompt = prompt;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.api_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ApiConfirmBinding((ScrollView) rootView, check, icon, prompt, warning);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names that view. For example, a layout without warning yields the warning resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
