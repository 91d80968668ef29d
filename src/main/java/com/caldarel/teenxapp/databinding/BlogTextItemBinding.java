/*
 * Binds the blog_text_item layout, which has the same structure as the blog_item binding except
 * that there is no post image: a LinearLayout root with a card, a profile image, title,
 * description, user name and post time texts, and a verification image and row. inflate builds the
 * view tree and passes its root to bind. bind checks ten required descendants in a fixed order and
 * stores them through the private constructor only if all are present; the first missing one
 * aborts the binding with an exception that names its id.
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

import com.google.android.material.card.MaterialCardView;
import com.caldarel.teenxapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlogTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView7;

  @NonNull
  public final LinearLayout linearLayoutDetails;

  /**
   * Found below the root by a child search, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final TextView postTimeTv;

  /**
   * A CircleImageView from the de.hdodenhof library; a view of an incompatible type under this id
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView useNameTv;

  @NonNull
  public final ImageView verfyImg;

  @NonNull
  public final LinearLayout verifyLi;

  /**
   * Private, so every instance comes from bind with references it has already checked.
   */
  private BlogTextItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView7,
      @NonNull LinearLayout linearLayoutDetails, @NonNull LinearLayout linearLayoutParent,
      @NonNull TextView postTimeTv, @NonNull CircleImageView profileImg, @NonNull TextView tvDes,
      @NonNull TextView tvTitle, @NonNull TextView useNameTv, @NonNull ImageView verfyImg,
      @NonNull LinearLayout verifyLi) {
    this.rootView = rootView;
    this.cardView7 = cardView7;
    this.linearLayoutDetails = linearLayoutDetails;
    this.linearLayoutParent = linearLayoutParent;
    this.postTimeTv = postTimeTv;
    this.profileImg = profileImg;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.useNameTv = useNameTv;
    this.verfyImg = verfyImg;
    this.verifyLi = verifyLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind casts;
    // attaching happens through addView only when requested.
    View root = inflater.inflate(R.layout.blog_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogTextItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so after a break the id names the failing view. For
    // example, if useNameTv is absent, id is R.id.useNameTv, verfyImg and verifyLi are skipped,
    // and the exception names useNameTv.
    missingId: {
      id = R.id.cardView7;
      // findChildViewById looks only at descendants of the root, never at the root itself.
      MaterialCardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.linearLayoutDetails;
      LinearLayout linearLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDetails == null) {
        break missingId;
      }

      id = R.id.linearLayoutParent;
      LinearLayout linearLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutParent == null) {
        break missingId;
      }

      id = R.id.postTimeTv;
      TextView postTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (postTimeTv == null) {
        break missingId;
      }

      id = R.id.profileImg;
      CircleImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.useNameTv;
      TextView useNameTv = ViewBindings.findChildViewById(rootView, id);
      if (useNameTv == null) {
        break missingId;
      }

      id = R.id.verfyImg;
      ImageView verfyImg = ViewBindings.findChildViewById(rootView, id);
      if (verfyImg == null) {
        break missingId;
      }

      id = R.id.verifyLi;
      LinearLayout verifyLi = ViewBindings.findChildViewById(rootView, id);
      if (verifyLi == null) {
        break missingId;
      }

      // All ten lookups found views; a root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new BlogTextItemBinding((LinearLayout) rootView, cardView7, linearLayoutDetails,
          linearLayoutParent, postTimeTv, profileImg, tvDes, tvTitle, useNameTv, verfyImg, verifyLi);
    }
    // getResourceName renders the id as package:type/entry for the message, and throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
