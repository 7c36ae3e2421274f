/*
 * Gives typed access to the import_remote_config layout: a LinearLayout root holding a radio group
 * with two radio buttons, text fields for a server name, username and password, and an autologin
 * checkbox. inflate builds the tree from the layout and passes it to bind, and bind can also be
 * used on a tree inflated elsewhere. bind resolves seven children by id in a fixed order and
 * either returns a binding with every field filled or throws naming the first id it could not
 * find. The fields are final, so a binding keeps pointing at the same views for its lifetime.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class ImportRemoteConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText asServerName;

  @NonNull
  public final RadioButton importChoiceAs;

  @NonNull
  public final RadioButton importChoiceUrl;

  @NonNull
  public final RadioGroup importSourceGroup;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox requestAutologin;

  @NonNull
  public final EditText username;

  public ImportRemoteConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText asServerName,
      @NonNull RadioButton importChoiceAs, @NonNull RadioButton importChoiceUrl,
      @NonNull RadioGroup importSourceGroup, @NonNull EditText password,
      @NonNull CheckBox requestAutologin, @NonNull EditText username) {
    this.rootView = rootView;
    this.asServerName = asServerName;
    this.importChoiceAs = importChoiceAs;
    this.importChoiceUrl = importChoiceUrl;
    this.importSourceGroup = importSourceGroup;
    this.password = password;
    this.requestAutologin = requestAutologin;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportRemoteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportRemoteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while still returning the LinearLayout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.import_remote_config, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportRemoteConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was missing and
    // the code after the block can report it.
    missingId: {
      // The id as_servername feeds the field asServerName; the other fields follow their ids in
      // the same snake-case to camel-case way.
      id = R.id.as_servername;
      EditText asServerName = ViewBindings.findChildViewById(rootView, id);
      if (asServerName == null) {
        break missingId;
      }

      id = R.id.import_choice_as;
      RadioButton importChoiceAs = ViewBindings.findChildViewById(rootView, id);
      if (importChoiceAs == null) {
        break missingId;
      }

      id = R.id.import_choice_url;
      RadioButton importChoiceUrl = ViewBindings.findChildViewById(rootView, id);
      if (importChoiceUrl == null) {
        break missingId;
      }

      id = R.id.import_source_group;
      RadioGroup importSourceGroup = ViewBindings.findChildViewById(rootView, id);
      if (importSourceGroup == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.request_autologin;
      CheckBox requestAutologin = ViewBindings.findChildViewById(rootView, id);
      if (requestAutologin == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is a different type throws
      // ClassCastException instead of producing a binding.
      return new ImportRemoteConfigBinding((LinearLayout) rootView, asServerName, importChoiceAs,
          importChoiceUrl, importSourceGroup, password, requestAutologin, username);
    }
    // Example: with no password view, the break happens while id is R.id.password, so that name is
    // reported and request_autologin and username are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
