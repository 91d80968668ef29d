/*
 * Wraps one inflated blog_video_item view under a LinearLayout root and holds typed references to
 * the fourteen child views it needs. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind. Both routes end in bind, which looks up
 * every required id in a fixed order and builds the instance only when all of them are found. The
 * references are final and set once by the private constructor, so a binding always reflects the
 * view tree it was bound to. A layout lacking any one of the ids makes bind throw instead of
 * returning a partial binding.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.caldarel.teenxapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BlogVideoItemBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts its argument to LinearLayout only after all fourteen
   * lookups succeed, so a root of another type fails at that late cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView7;

  @NonNull
  public final LinearLayout linearLayoutDetails;

  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView postTimeTv;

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

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private BlogVideoItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView7,
      @NonNull LinearLayout linearLayoutDetails, @NonNull LinearLayout linearLayoutParent,
      @NonNull ImageView playButton, @NonNull TextView postTimeTv,
      @NonNull CircleImageView profileImg, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull TextView useNameTv, @NonNull ImageView verfyImg, @NonNull LinearLayout verifyLi,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoThumbnail,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.cardView7 = cardView7;
    this.linearLayoutDetails = linearLayoutDetails;
    this.linearLayoutParent = linearLayoutParent;
    this.playButton = playButton;
    this.postTimeTv = postTimeTv;
    this.profileImg = profileImg;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.useNameTv = useNameTv;
    this.verfyImg = verfyImg;
    this.verifyLi = verifyLi;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, with the narrower type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static BlogVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and its root has no container to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so the root's layout parameters
    // come from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.blog_video_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly and would throw a NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so a freshly inflated view gets the same id checks
    // as a view passed in by a caller.
    return bind(root);
  }

  /**
   * rootView must be the layout's own root, because every lookup searches below it and the root
   * itself is cast at the end.
   */
  @NonNull
  public static BlogVideoItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids are checked in this order, so the error names the first missing one. If tvTitle and
      // verifyLi were both absent, id would hold R.id.tvTitle when the break runs, and the message
      // would name tvTitle.
      id = R.id.cardView7;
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

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast of rootView happens here,
      // after the id checks.
      return new BlogVideoItemBinding((LinearLayout) rootView, cardView7, linearLayoutDetails,
          linearLayoutParent, playButton, postTimeTv, profileImg, tvDes, tvTitle, useNameTv,
          verfyImg, verifyLi, videoContainer, videoThumbnail, youtubePlayerView);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
