/*
 * Holds typed references to the SystemBaseLinear root of the activity_browser layout and its ten
 * required children: a back image, a text input, a search text view, a frame container and six
 * linear layouts. inflate creates the tree without letting the inflater attach it, optionally adds
 * it to a parent, and hands the root to bind. bind resolves each id in order and builds the
 * binding only when all ten are present, so no field of a constructed binding is null; otherwise
 * it throws.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  public final SystemBaseLinear rootView;

  @NonNull
  public final ImageView back;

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
   * Only assigns the references. A caller other than bind must pass children of rootView, or the
   * fields will not match what getRoot returns.
   */
  public ActivityBrowserBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back,
      @NonNull EditText edit, @NonNull LinearLayout facebook, @NonNull FrameLayout frameNative,
      @NonNull LinearLayout google, @NonNull LinearLayout instagram,
      @NonNull LinearLayout pinterest, @NonNull TextView search, @NonNull LinearLayout twitter,
      @NonNull LinearLayout youtube) {
    this.rootView = rootView;
    this.back = back;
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
  public SystemBaseLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the returned root belongs
    // to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which makes a non-null parent a requirement.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Ten lookups follow in declaration order. If edit and youtube are both absent, the block
      // breaks at edit and youtube is never checked.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      // The cast needs the layout root to be a SystemBaseLinear; the ten located children are
      // passed in constructor order.
      return new ActivityBrowserBinding((SystemBaseLinear) rootView, back, edit, facebook,
          frameNative, google, instagram, pinterest, search, twitter, youtube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the id left in id. For example, it names R.id.search
    // if search was the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
