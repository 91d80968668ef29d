/*
 * Holds typed references to the ten named views of the fragment_view_alerts layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind. bind looks up every view by id and either
 * returns one instance with all references filled or throws an exception naming the first id it
 * could not find. Fields are final and set once in the private constructor, so a binding always
 * reflects one inflated view tree, and a new tree needs a new binding.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.caldarel.teenxapp.R;

public final class FragmentViewAlertsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout ReportShimmer;

  @NonNull
  public final RecyclerView ViewRv;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final FrameLayout stickyContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentViewAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout ReportShimmer, @NonNull RecyclerView ViewRv,
      @NonNull AppBarLayout appbarId, @NonNull TextView buttonSearch,
      @NonNull EditText editTextSearch, @NonNull ImageView menuBtn,
      @NonNull ImageView notificationImg, @NonNull LinearLayout searchContainer,
      @NonNull FrameLayout stickyContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ReportShimmer = ReportShimmer;
    this.ViewRv = ViewRv;
    this.appbarId = appbarId;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.menuBtn = menuBtn;
    this.notificationImg = notificationImg;
    this.searchContainer = searchContainer;
    this.stickyContainer = stickyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets LayoutInflater build the root's layout params
    // from the parent. It still returns the layout root itself rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_view_alerts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAlertsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and any null jumps out of this labelled block,
    // so the code after it knows which view was absent. Lookups run in field order and stop at the
    // first miss.
    missingId: {
      id = R.id.ReportShimmer;
      ShimmerFrameLayout ReportShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ReportShimmer == null) {
        break missingId;
      }

      id = R.id.ViewRv;
      RecyclerView ViewRv = ViewBindings.findChildViewById(rootView, id);
      if (ViewRv == null) {
        break missingId;
      }

      id = R.id.appbarId;
      AppBarLayout appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      TextView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.notificationImg;
      ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentViewAlertsBinding((LinearLayout) rootView, ReportShimmer, ViewRv, appbarId,
          buttonSearch, editTextSearch, menuBtn, notificationImg, searchContainer, stickyContainer,
          toolbar);
    }
    // Example: if ReportShimmer and ViewRv are found but appbarId is not, id still holds
    // R.id.appbarId, so the message ends with its full resource name in the form
    // package:id/appbarId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
