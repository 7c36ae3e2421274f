/*
 * Holds typed references to the SystemBaseLinear root of the activity_ai_chat layout and its seven
 * required children: a text input, a list, a send control, a back image and three containers.
 * Creation runs from inflate to bind, and bind returns a binding only after each child is found by
 * id, so every field of a constructed binding is non-null. getRoot returns the root for the screen
 * to display.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  public final SystemBaseLinear rootView;

  @NonNull
  public final LinearLayout aiStop;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final EditText question;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView send;

  @NonNull
  public final RelativeLayout topNativeLayout;

  /**
   * Stores the given references as they are, without checking them; bind passes in only views it
   * has already found.
   */
  public ActivityAiChatBinding(@NonNull SystemBaseLinear rootView, @NonNull LinearLayout aiStop,
      @NonNull ImageView back, @NonNull FrameLayout frameNative, @NonNull EditText question,
      @NonNull RecyclerView recyclerView, @NonNull TextView send,
      @NonNull RelativeLayout topNativeLayout) {
    this.rootView = rootView;
    this.aiStop = aiStop;
    this.back = back;
    this.frameNative = frameNative;
    this.question = question;
    this.recyclerView = recyclerView;
    this.send = send;
    this.topNativeLayout = topNativeLayout;
  }

  @Override
  @NonNull
  public SystemBaseLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is inflated on its own and belongs to no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing false keeps the returned view as the
    // layout root, so bind can look up children under it, and the addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Children are checked in this fixed order. When several are missing, only the first one is
      // named in the exception, for example aiStop before back.
      id = R.id.aiStop;
      LinearLayout aiStop = ViewBindings.findChildViewById(rootView, id);
      if (aiStop == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.question;
      EditText question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.topNativeLayout;
      RelativeLayout topNativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topNativeLayout == null) {
        break missingId;
      }

      // The root itself must be a SystemBaseLinear; any other root view type makes this cast throw
      // a ClassCastException.
      return new ActivityAiChatBinding((SystemBaseLinear) rootView, aiStop, back, frameNative,
          question, recyclerView, send, topNativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
