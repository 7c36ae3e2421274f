/*
 * Binds the recycler_chat_me layout: inflate builds the tree and passes its root to bind. bind
 * finds the content and person text views and stores them with the root LinearLayout in one
 * holder. Lookups run in a fixed order, and the first view not found stops binding with an
 * exception.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class RecyclerChatMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView ownerPerson;

  public RecyclerChatMeBinding(@NonNull LinearLayout rootView, @NonNull TextView ownerText,
      @NonNull TextView ownerPerson) {
    this.rootView = rootView;
    this.ownerText = ownerText;
    this.ownerPerson = ownerPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerChatMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; the view joins parent just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycler_chat_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerChatMeBinding bind(@NonNull View rootView) {
    int id;
    // When the block is left early, id still holds the id being tried. So a missing content view
    // reports content, and content present but person missing reports person.
    missingId: {
      id = R.id.content;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.person;
      TextView ownerPerson = ViewBindings.findChildViewById(rootView, id);
      if (ownerPerson == null) {
        break missingId;
      }

      return new RecyclerChatMeBinding((LinearLayout) rootView, ownerText, ownerPerson);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
