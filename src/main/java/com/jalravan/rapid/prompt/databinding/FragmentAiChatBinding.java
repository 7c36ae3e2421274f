/*
 * Collects the views of the fragment_ai_chat layout under a LinearLayout root: the aiStop
 * container, three plain views point1 to point3, the question edit text, a RecyclerView and the
 * send text view. inflate builds the tree from the layout and passes it to bind. bind finds the
 * seven children by id in the order of the constructor's parameters and returns them bundled with
 * the root. Any absent id ends binding with a NullPointerException naming it, so every field of a
 * returned instance is set.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiStop;

  /**
   * point1 to point3 are typed only as View, so any view class carrying these ids is accepted by
   * bind.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final EditText question;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView send;

  public FragmentAiChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiStop,
      @NonNull View point1, @NonNull View point2, @NonNull View point3,
      @NonNull EditText question, @NonNull RecyclerView recyclerView, @NonNull TextView send) {
    this.rootView = rootView;
    this.aiStop = aiStop;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.question = question;
    this.recyclerView = recyclerView;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but attach false. The view is added only when
    // attachToParent is true, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aiStop;
      LinearLayout aiStop = ViewBindings.findChildViewById(rootView, id);
      if (aiStop == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.question;
      // For typed lookups such as this one, a view of another class under the id makes the
      // assignment throw ClassCastException. The View-typed point lookups cannot fail that way.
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

      return new FragmentAiChatBinding((LinearLayout) rootView, aiStop, point1, point2, point3,
          question, recyclerView, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
