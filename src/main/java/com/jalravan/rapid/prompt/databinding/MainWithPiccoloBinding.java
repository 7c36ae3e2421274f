/*
 * Gives typed access to the main_with_piccolo layout: a FrameLayout root containing a
 * NativeAdView, four content views (action, body, headline text and an icon image) and four
 * PiccoloLayout views whose ids carry a _piccolo suffix. inflate creates the tree and passes it to
 * bind; bind can also be called on a root inflated elsewhere. bind looks up all nine children in a
 * fixed order and returns a binding only when every one is present, otherwise throwing with the
 * first missing id. The binding only holds references; it sets no text, images or ad content
 * itself.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalravan.rapid.prompt.R;
import com.lm.piccolo.view.PiccoloLayout;

public final class MainWithPiccoloBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final PiccoloLayout actionPiccolo;

  @NonNull
  public final TextView body;

  @NonNull
  public final PiccoloLayout bodyPiccolo;

  @NonNull
  public final TextView headline;

  @NonNull
  public final PiccoloLayout headlinePiccolo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PiccoloLayout iconPiccolo;

  @NonNull
  public final NativeAdView nativeAdView;

  public MainWithPiccoloBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
      @NonNull PiccoloLayout actionPiccolo, @NonNull TextView body,
      @NonNull PiccoloLayout bodyPiccolo, @NonNull TextView headline,
      @NonNull PiccoloLayout headlinePiccolo, @NonNull ImageView icon,
      @NonNull PiccoloLayout iconPiccolo, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.action = action;
    this.actionPiccolo = actionPiccolo;
    this.body = body;
    this.bodyPiccolo = bodyPiccolo;
    this.headline = headline;
    this.headlinePiccolo = headlinePiccolo;
    this.icon = icon;
    this.iconPiccolo = iconPiccolo;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWithPiccoloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWithPiccoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater apply the parent's layout
    // params yet still return the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.main_with_piccolo, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWithPiccoloBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for all nine failed lookups; because id is assigned just before
    // each lookup, it names the failing view when control leaves the block.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.action_piccolo;
      PiccoloLayout actionPiccolo = ViewBindings.findChildViewById(rootView, id);
      if (actionPiccolo == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_piccolo;
      PiccoloLayout bodyPiccolo = ViewBindings.findChildViewById(rootView, id);
      if (bodyPiccolo == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.headline_piccolo;
      PiccoloLayout headlinePiccolo = ViewBindings.findChildViewById(rootView, id);
      if (headlinePiccolo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_piccolo;
      PiccoloLayout iconPiccolo = ViewBindings.findChildViewById(rootView, id);
      if (iconPiccolo == null) {
        break missingId;
      }

      // nativeAdView is looked up last, so a missing ad view is only reported when all eight
      // earlier views were found.
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new MainWithPiccoloBinding((FrameLayout) rootView, action, actionPiccolo, body,
          bodyPiccolo, headline, headlinePiccolo, icon, iconPiccolo, nativeAdView);
    }
    // Example: if headline_piccolo is missing, id is R.id.headline_piccolo here, so that resource
    // name goes into the message and icon, icon_piccolo and nativeAdView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
