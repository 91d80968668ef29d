/*
 * Holds typed references to the views of the row_send_message layout, so callers can reach its
 * date text, message text, image and card without their own lookups. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by ID in a fixed order. It builds
 * the binding only when all four views are found, and otherwise throws an exception naming the
 * first missing ID.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.caldarel.teenxapp.R;

public final class RowSendMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateSentTv;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView tvImageView;

  @NonNull
  public final MaterialCardView userImageUpload;

  /**
   * Private, so instances come only from bind, which checks that every field is non-null.
   */
  private RowSendMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateSentTv,
      @NonNull TextView message, @NonNull ImageView tvImageView,
      @NonNull MaterialCardView userImageUpload) {
    this.rootView = rootView;
    this.dateSentTv = dateSentTv;
    this.message = message;
    this.tvImageView = tvImageView;
    this.userImageUpload = userImageUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false, so the parent supplies only layout params; the
   * view is then added here when requested, and a true flag needs a non-null parent.
   */
  @NonNull
  public static RowSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSendMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view not
    // found. For example, a missing message view leaves R.id.message for the error.
    missingId: {
      id = R.id.dateSentTv;
      TextView dateSentTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSentTv == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvImageView;
      ImageView tvImageView = ViewBindings.findChildViewById(rootView, id);
      if (tvImageView == null) {
        break missingId;
      }

      id = R.id.userImageUpload;
      MaterialCardView userImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (userImageUpload == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowSendMessageBinding((ConstraintLayout) rootView, dateSentTv, message,
          tvImageView, userImageUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
