/*
 * Binds the report_with_piccolo layout, which holds a native ad built from Google Mobile Ads
 * views: a NativeAdView, a MediaView, an icon and three text views. Each of the five content views
 * is paired with a PiccoloLayout found under its own id. inflate creates the tree and passes its
 * root to bind, which resolves all eleven children in a fixed order and builds one holder with the
 * root FrameLayout. The first child not found ends binding with an exception that names it, so the
 * layout must define every one of these ids.
 */
package com.jalravan.rapid.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalravan.rapid.prompt.R;
import com.lm.piccolo.view.PiccoloLayout;

public final class ReportWithPiccoloBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nativeAdCallToAction;

  /**
   * Each _piccolo field is a separate view found by its own id, such as action_piccolo, not taken
   * from the view it is named after.
   */
  @NonNull
  public final PiccoloLayout nativeAdCallToAction_piccolo;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final PiccoloLayout nativeAdBody_piccolo;

  /**
   * This field holds the view with id headline, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final PiccoloLayout nativeAdTitle_piccolo;

  @NonNull
  public final ImageView nativeAdIcon;

  @NonNull
  public final PiccoloLayout nativeAdIcon_piccolo;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final PiccoloLayout nativeAdMedia_piccolo;

  /**
   * This view is looked up like the others, as a view under the root FrameLayout, not as the root
   * itself.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  public ReportWithPiccoloBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nativeAdCallToAction, @NonNull PiccoloLayout nativeAdCallToAction_piccolo,
      @NonNull TextView nativeAdBody, @NonNull PiccoloLayout nativeAdBody_piccolo,
      @NonNull TextView nativeAdTitle, @NonNull PiccoloLayout nativeAdTitle_piccolo,
      @NonNull ImageView nativeAdIcon, @NonNull PiccoloLayout nativeAdIcon_piccolo,
      @NonNull MediaView nativeAdMedia, @NonNull PiccoloLayout nativeAdMedia_piccolo,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdCallToAction_piccolo = nativeAdCallToAction_piccolo;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdBody_piccolo = nativeAdBody_piccolo;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdTitle_piccolo = nativeAdTitle_piccolo;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdIcon_piccolo = nativeAdIcon_piccolo;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdMedia_piccolo = nativeAdMedia_piccolo;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportWithPiccoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportWithPiccoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only provides layout params. It is added
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.report_with_piccolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportWithPiccoloBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in this order, and a break leaves id at the failing lookup. If
    // everything up to icon_piccolo is found but media is absent, the message names media and no
    // later id is checked.
    missingId: {
      id = R.id.action;
      TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.action_piccolo;
      PiccoloLayout nativeAdCallToAction_piccolo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction_piccolo == null) {
        break missingId;
      }

      id = R.id.body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.body_piccolo;
      PiccoloLayout nativeAdBody_piccolo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody_piccolo == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.headline_piccolo;
      PiccoloLayout nativeAdTitle_piccolo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle_piccolo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.icon_piccolo;
      PiccoloLayout nativeAdIcon_piccolo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon_piccolo == null) {
        break missingId;
      }

      id = R.id.media;
      // The generic lookup is typed by this assignment, so a view with id media of another class
      // throws ClassCastException here.
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.media_piccolo;
      PiccoloLayout nativeAdMedia_piccolo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia_piccolo == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ReportWithPiccoloBinding((FrameLayout) rootView, nativeAdCallToAction,
          nativeAdCallToAction_piccolo, nativeAdBody, nativeAdBody_piccolo, nativeAdTitle,
          nativeAdTitle_piccolo, nativeAdIcon, nativeAdIcon_piccolo, nativeAdMedia,
          nativeAdMedia_piccolo, nativeAdView);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
