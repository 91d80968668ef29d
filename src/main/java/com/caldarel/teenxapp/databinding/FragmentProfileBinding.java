/*
 * Binds the fragment_profile layout's views, among them a ShimmerFrameLayout, a TabLayout and a
 * CardView, to final fields. The inflate overloads build the tree and then hand it to bind, which
 * is also callable directly with an existing tree. bind resolves eight ids in a fixed order and
 * throws with the first missing one's resource name. main is the root cast to LinearLayout rather
 * than a looked-up child, so it is never reported missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.caldarel.teenxapp.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView imageCardView;

  /**
   * Refers to the same object as the private rootView, so main and getRoot() return one and the
   * same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView menuBtn;

  /**
   * Its type comes from the Shimmer library. The layout must declare this id with that class, or
   * the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout profileShimmer;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvName;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull CardView imageCardView, @NonNull LinearLayout main, @NonNull ImageView menuBtn,
      @NonNull ShimmerFrameLayout profileShimmer, @NonNull ImageView setting,
      @NonNull TabLayout tabLayout, @NonNull ImageView tvImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageCardView = imageCardView;
    this.main = main;
    this.menuBtn = menuBtn;
    this.profileShimmer = profileShimmer;
    this.setting = setting;
    this.tabLayout = tabLayout;
    this.tvImage = tvImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent only contributes layout params. attachToParent with a null parent would reach addView
   * on null, so callers pass a parent whenever they ask for attachment.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      // Taken straight from the root between two lookups. id is left at R.id.imageCardView, which
      // is harmless because the next step overwrites it before any break.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.profileShimmer;
      ShimmerFrameLayout profileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmer == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once, already cast, as main.
      return new FragmentProfileBinding((LinearLayout) rootView, frameLayout, imageCardView, main,
          menuBtn, profileShimmer, setting, tabLayout, tvImage, tvName);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
