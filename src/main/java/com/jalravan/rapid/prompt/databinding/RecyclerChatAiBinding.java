/*
 * Binds the recycler_chat_ai layout to typed fields: inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up four child views by id and wraps them, with the root,
 * in one holder whose fields are final. A caller keeps the returned object and reads its fields
 * instead of searching the tree again.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

/**
 * Every field is set once in the constructor, so one instance stays tied to the single view tree
 * it was built from.
 */
public final class RecyclerChatAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiRegenerateLayout;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final ImageView ownerIcon;

  @NonNull
  public final TextView personText;

  public RecyclerChatAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiRegenerateLayout, @NonNull TextView ownerText,
      @NonNull ImageView ownerIcon, @NonNull TextView personText) {
    this.rootView = rootView;
    this.aiRegenerateLayout = aiRegenerateLayout;
    this.ownerText = ownerText;
    this.ownerIcon = ownerIcon;
    this.personText = personText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without adding the view to it. The
    // view is added below only when attachToParent is true, so bind gets the same root either way.
    View root = inflater.inflate(R.layout.recycler_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerChatAiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first view not found, and id still holds that view's id. For
    // example, if aiRegenerate is found but content is absent, id equals R.id.content and the
    // message below names content.
    missingId: {
      id = R.id.aiRegenerate;
      LinearLayout aiRegenerateLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiRegenerateLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.person;
      TextView personText = ViewBindings.findChildViewById(rootView, id);
      if (personText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerChatAiBinding((ConstraintLayout) rootView, aiRegenerateLayout, ownerText,
          ownerIcon, personText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
