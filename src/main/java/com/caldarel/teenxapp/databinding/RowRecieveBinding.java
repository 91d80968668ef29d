/*
 * Binds the row_recieve layout, whose root is a ConstraintLayout rather than a LinearLayout. The
 * root holds two TextViews, a CircleImageView, an ImageView and a MaterialCardView. Both inflate
 * overloads produce the view tree and pass its root to bind, which resolves the five children by
 * id in a fixed order. A binding is returned only when all five are found, so callers can use
 * every field without null checks; otherwise the first missing id is reported in a
 * NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowRecieveBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout to match the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircleImageView receiverProfileImg;

  @NonNull
  public final ImageView tvImageView;

  @NonNull
  public final MaterialCardView userImageUpload;

  private RowRecieveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView message, @NonNull CircleImageView receiverProfileImg,
      @NonNull ImageView tvImageView, @NonNull MaterialCardView userImageUpload) {
    this.rootView = rootView;
    this.date = date;
    this.message = message;
    this.receiverProfileImg = receiverProfileImg;
    this.tvImageView = tvImageView;
    this.userImageUpload = userImageUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach off returns the layout root for bind. parent, if given, still shapes the
    // root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecieveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, message, receiverProfileImg, tvImageView, userImageUpload.
    // For example, if only tvImageView is missing, the first three succeed, id ends at
    // R.id.tvImageView and userImageUpload is never searched.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.receiverProfileImg;
      CircleImageView receiverProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (receiverProfileImg == null) {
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

      // The cast needs the root to be a ConstraintLayout.
      return new RowRecieveBinding((ConstraintLayout) rootView, date, message, receiverProfileImg,
          tvImageView, userImageUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
