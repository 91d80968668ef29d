/*
 * Binds the blog_item layout: a LinearLayout root with a MaterialCardView, a post image, a
 * circular profile image, title, description, user name and post time texts, and a verification
 * image and row. inflate creates the view tree and passes its root to bind. bind checks eleven
 * required descendants in a fixed order, then calls the private constructor, which stores them in
 * final fields. If any lookup fails, bind throws a NullPointerException that names the first
 * missing id, and no binding is created.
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

public final class BlogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView7;

  @NonNull
  public final LinearLayout linearLayoutDetails;

  /**
   * Found by a search below the root, so it is never rootView itself, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final ImageView postImg;

  @NonNull
  public final TextView postTimeTv;

  /**
   * A CircleImageView from the de.hdodenhof library; the view in the layout must be of a
   * compatible type, or the lookup's assignment fails with ClassCastException.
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
   * Private, so every instance is built by bind after each reference has been checked as non-null.
   */
  private BlogItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView7,
      @NonNull LinearLayout linearLayoutDetails, @NonNull LinearLayout linearLayoutParent,
      @NonNull ImageView postImg, @NonNull TextView postTimeTv,
      @NonNull CircleImageView profileImg, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull TextView useNameTv, @NonNull ImageView verfyImg, @NonNull LinearLayout verifyLi) {
    this.rootView = rootView;
    this.cardView7 = cardView7;
    this.linearLayoutDetails = linearLayoutDetails;
    this.linearLayoutParent = linearLayoutParent;
    this.postImg = postImg;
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
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent,
    // which keeps the cast in bind valid; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.blog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so it names the failing view at the break. For
    // example, if profileImg is missing, id holds R.id.profileImg, tvDes through verifyLi are
    // never searched, and the message names profileImg.
    missingId: {
      id = R.id.cardView7;
      // findChildViewById searches the root's descendants only, never the root itself.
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

      id = R.id.postImg;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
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

      // All eleven lookups succeeded; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new BlogItemBinding((LinearLayout) rootView, cardView7, linearLayoutDetails,
          linearLayoutParent, postImg, postTimeTv, profileImg, tvDes, tvTitle, useNameTv, verfyImg,
          verifyLi);
    }
    // getResourceName converts the id to package:type/entry text for the message, and throws
    // Resources.NotFoundException for an id that the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
