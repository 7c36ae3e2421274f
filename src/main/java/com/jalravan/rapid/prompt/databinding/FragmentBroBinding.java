/*
 * Holds the views of the fragment_bro layout under a LinearLayout root: the edit text, the search
 * text view, a frameNative container and six LinearLayouts with ids facebook, google, instagram,
 * pinterest, twitter and youtube. The inflate overloads create the tree and call bind, which looks
 * up the nine children by id in alphabetical order of id and returns the filled holder. Because
 * any missing child aborts with an exception, code that uses a returned instance can read every
 * field without null checks.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;

public final class FragmentBroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout facebook;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final LinearLayout google;

  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final LinearLayout pinterest;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout twitter;

  @NonNull
  public final LinearLayout youtube;

  /**
   * Takes the views in the same order bind finds them. It stores them without checks, so calling
   * it directly skips the missing-view error.
   */
  public FragmentBroBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull LinearLayout facebook, @NonNull FrameLayout frameNative,
      @NonNull LinearLayout google, @NonNull LinearLayout instagram,
      @NonNull LinearLayout pinterest, @NonNull TextView search, @NonNull LinearLayout twitter,
      @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.edit = edit;
    this.facebook = facebook;
    this.frameNative = frameNative;
    this.google = google;
    this.instagram = instagram;
    this.pinterest = pinterest;
    this.search = search;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The view is added to it afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If, say, pinterest is absent, the sixth lookup breaks
    // with id still R.id.pinterest and the message names it.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.facebook;
      LinearLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.google;
      LinearLayout google = ViewBindings.findChildViewById(rootView, id);
      if (google == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.pinterest;
      LinearLayout pinterest = ViewBindings.findChildViewById(rootView, id);
      if (pinterest == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.twitter;
      LinearLayout twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      LinearLayout youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      return new FragmentBroBinding((LinearLayout) rootView, edit, facebook, frameNative, google,
          instagram, pinterest, search, twitter, youtube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
