/*
 * Binds the userpass layout to a holder with username and password EditText fields and two
 * CheckBoxes, save_password and show_password, under a LinearLayout root. inflate builds the tree,
 * and bind finds the four children by id in the order password, save_password, show_password,
 * username. Binding stops with an exception at the first one that is absent. Callers read and
 * change these widgets through the returned holder's final fields.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class UserpassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox savePassword;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final EditText username;

  public UserpassBinding(@NonNull LinearLayout rootView, @NonNull EditText password,
      @NonNull CheckBox savePassword, @NonNull CheckBox showPassword, @NonNull EditText username) {
    this.rootView = rootView;
    this.password = password;
    this.savePassword = savePassword;
    this.showPassword = showPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the view out of parent while still using parent for layout
    // params. It is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.userpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpassBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id of the lookup that failed. If password and save_password are
    // found but show_password is absent, the exception names show_password, and username is never
    // searched for.
    missingId: {
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_password;
      CheckBox savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.show_password;
      CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserpassBinding((LinearLayout) rootView, password, savePassword, showPassword,
          username);
    }
    // getResourceName converts the numeric id into its readable resource name, so the
    // NullPointerException message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
