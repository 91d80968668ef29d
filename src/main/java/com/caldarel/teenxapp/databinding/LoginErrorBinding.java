/*
 * Binds the login_error layout: a LinearLayout root with two TextViews, a RelativeLayout, an
 * ImageView and a Button. Both inflate paths finish in bind, which resolves the five views in a
 * fixed order. It builds the binding only when every one was found, so no public field is ever
 * null. The first absent view ends the lookups and produces an exception naming its resource id.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class LoginErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MessageT;

  @NonNull
  public final RelativeLayout NotLogin;

  @NonNull
  public final ImageView confusionImageView;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final TextView titleId;

  /**
   * Private, reached only from bind once all five references are known to be non-null.
   */
  private LoginErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView MessageT,
      @NonNull RelativeLayout NotLogin, @NonNull ImageView confusionImageView,
      @NonNull Button reloadBtn, @NonNull TextView titleId) {
    this.rootView = rootView;
    this.MessageT = MessageT;
    this.NotLogin = NotLogin;
    this.confusionImageView = confusionImageView;
    this.reloadBtn = reloadBtn;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps default layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so inflate returns the layout root; with true it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.login_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginErrorBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for errors: if both MessageT and reloadBtn were absent, the exception
    // names MessageT because it is looked up first.
    missingId: {
      id = R.id.MessageT;
      TextView MessageT = ViewBindings.findChildViewById(rootView, id);
      if (MessageT == null) {
        break missingId;
      }

      id = R.id.NotLogin;
      RelativeLayout NotLogin = ViewBindings.findChildViewById(rootView, id);
      if (NotLogin == null) {
        break missingId;
      }

      id = R.id.confusionImageView;
      ImageView confusionImageView = ViewBindings.findChildViewById(rootView, id);
      if (confusionImageView == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      Button reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      return new LoginErrorBinding((LinearLayout) rootView, MessageT, NotLogin, confusionImageView,
          reloadBtn, titleId);
    }
    // id holds the last id tried, which is the missing one, and its name comes back as
    // package:id/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
