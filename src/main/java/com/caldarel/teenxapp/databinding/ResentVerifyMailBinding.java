/*
 * Binds the resent_verify_mail layout: an ImageView and two TextViews under a LinearLayout root.
 * inflate builds the tree, optionally adds it to a parent, and passes the root to bind, which
 * resolves the three views by id in field order. A binding is returned only when all three are
 * present; otherwise the first missing id is named in a NullPointerException.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class ResentVerifyMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView recentId;

  @NonNull
  public final TextView verifyInstractionId;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private ResentVerifyMailBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull TextView recentId, @NonNull TextView verifyInstractionId) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.recentId = recentId;
    this.verifyInstractionId = verifyInstractionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResentVerifyMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResentVerifyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; otherwise parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.resent_verify_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResentVerifyMailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cancelBtn is found but recentId is not, id is left at R.id.recentId and
    // verifyInstractionId is never looked up.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.recentId;
      TextView recentId = ViewBindings.findChildViewById(rootView, id);
      if (recentId == null) {
        break missingId;
      }

      id = R.id.verifyInstractionId;
      TextView verifyInstractionId = ViewBindings.findChildViewById(rootView, id);
      if (verifyInstractionId == null) {
        break missingId;
      }

      return new ResentVerifyMailBinding((LinearLayout) rootView, cancelBtn, recentId,
          verifyInstractionId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
