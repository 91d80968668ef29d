/*
 * Binds the fragment_notice layout's views to final fields, either from an existing tree via bind
 * or by inflating the layout first and then calling bind. bind checks six ids in order and throws
 * with the resource name of the first one absent. The main field is not looked up at all; it is
 * the root itself.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.caldarel.teenxapp.R;

public final class FragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final TextView des;

  /**
   * The same object as rootView. bind casts the root instead of searching for it, so this field
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNoticeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarId,
      @NonNull ImageView backImg, @NonNull TextView btnAgree, @NonNull TextView btnDisagree,
      @NonNull TextView des, @NonNull LinearLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarId = appbarId;
    this.backImg = backImg;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.des = des;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any parent given only supplies layout params during inflation. Attaching happens afterwards
   * and needs a non-null parent.
   */
  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated view itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbarId;
      AppBarLayout appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root serves as main. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout. id is not changed,
      // so a later miss still reports its own id.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNoticeBinding((LinearLayout) rootView, appbarId, backImg, btnAgree,
          btnDisagree, des, main, toolbar);
    }
    // Reached only through break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
