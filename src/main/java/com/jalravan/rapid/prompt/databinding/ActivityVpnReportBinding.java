/*
 * Gathers typed references to the fifteen child views of the activity_vpn_report layout (the back
 * image, a frameNative container and thirteen text views) into one immutable object. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass an existing root to bind directly. bind looks each id up in a fixed order and, if any is
 * absent, throws naming that id, so a returned instance never holds null. getRoot returns the root
 * as a SystemBaseLinear.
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

import com.jalravan.rapid.prompt.R;
import com.jalravan.rapid.prompt.ui.views.SystemBaseLinear;

public final class ActivityVpnReportBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to this type, so a layout whose root is another
   * class fails there with a ClassCastException.
   */
  @NonNull
  public final SystemBaseLinear rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView down;

  @NonNull
  public final TextView downU;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView ipTitle;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TextView pingTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txDown;

  @NonNull
  public final TextView txUp;

  @NonNull
  public final TextView up;

  @NonNull
  public final TextView upU;

  @NonNull
  public final TextView usage;

  @NonNull
  public final TextView usageTitle;

  public ActivityVpnReportBinding(@NonNull SystemBaseLinear rootView, @NonNull ImageView back,
      @NonNull TextView down, @NonNull TextView downU, @NonNull FrameLayout frameNative,
      @NonNull TextView ip, @NonNull TextView ipTitle, @NonNull TextView ping,
      @NonNull TextView pingTitle, @NonNull TextView time, @NonNull TextView txDown,
      @NonNull TextView txUp, @NonNull TextView up, @NonNull TextView upU, @NonNull TextView usage,
      @NonNull TextView usageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.down = down;
    this.downU = downU;
    this.frameNative = frameNative;
    this.ip = ip;
    this.ipTitle = ipTitle;
    this.ping = ping;
    this.pingTitle = pingTitle;
    this.time = time;
    this.txDown = txDown;
    this.txUp = txUp;
    this.up = up;
    this.upU = upU;
    this.usage = usage;
    this.usageTitle = usageTitle;
  }

  @Override
  @NonNull
  public SystemBaseLinear getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root tag are not turned into layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The view is added afterwards
    // only when attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_vpn_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnReportBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found. For example, if tx_up is absent, the eleventh lookup breaks and the message names
    // tx_up.
    int id;
    // In this labeled block the first null lookup jumps out past the return and skips the rest, so
    // only the first missing id is reported even if several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.downU;
      TextView downU = ViewBindings.findChildViewById(rootView, id);
      if (downU == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ipTitle;
      TextView ipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipTitle == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.pingTitle;
      TextView pingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pingTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The resource ids here use underscores while the fields use camel case: tx_down binds to
      // txDown and tx_up to txUp.
      id = R.id.tx_down;
      TextView txDown = ViewBindings.findChildViewById(rootView, id);
      if (txDown == null) {
        break missingId;
      }

      id = R.id.tx_up;
      TextView txUp = ViewBindings.findChildViewById(rootView, id);
      if (txUp == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.upU;
      TextView upU = ViewBindings.findChildViewById(rootView, id);
      if (upU == null) {
        break missingId;
      }

      id = R.id.usage;
      TextView usage = ViewBindings.findChildViewById(rootView, id);
      if (usage == null) {
        break missingId;
      }

      id = R.id.usageTitle;
      TextView usageTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageTitle == null) {
        break missingId;
      }

      return new ActivityVpnReportBinding((SystemBaseLinear) rootView, back, down, downU,
          frameNative, ip, ipTitle, ping, pingTitle, time, txDown, txUp, up, upU, usage, usageTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
