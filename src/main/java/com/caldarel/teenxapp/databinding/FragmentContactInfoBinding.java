/*
 * Gives typed access to the views of the fragment_contact_info layout, which include a list, a
 * shimmer placeholder, a search field, a swipe-to-refresh container and a toolbar. inflate builds
 * the layout and passes the root to bind. bind resolves the eleven required children in order and
 * fills the final fields through the private constructor. If a child is missing, it throws instead
 * of returning.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.caldarel.teenxapp.R;

/**
 * Every field is assigned once in the constructor, so a binding is tied to the single view tree it
 * was built from.
 */
public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout ids exactly, including the leading capital, because each one is
   * looked up with the matching R.id constant.
   */
  @NonNull
  public final RecyclerView ContactRv;

  @NonNull
  public final ShimmerFrameLayout ContactShimmer;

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
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance passes through bind's checks first.
   */
  private FragmentContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ContactRv, @NonNull ShimmerFrameLayout ContactShimmer,
      @NonNull AppBarLayout appbarId, @NonNull TextView buttonSearch,
      @NonNull EditText editTextSearch, @NonNull ImageView menuBtn,
      @NonNull ImageView notificationImg, @NonNull LinearLayout searchContainer,
      @NonNull FrameLayout stickyContainer, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ContactRv = ContactRv;
    this.ContactShimmer = ContactShimmer;
    this.appbarId = appbarId;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.menuBtn = menuBtn;
    this.notificationImg = notificationImg;
    this.searchContainer = searchContainer;
    this.stickyContainer = stickyContainer;
    this.swipeRefreshView = swipeRefreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: the view is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself, which bind needs;
    // attaching, if requested, is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    // attachToParent set to true with a null parent would call addView on null, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out to the throw below. Because id is reassigned
    // before each lookup, the error names the missing view; for example, a layout without
    // stickyContainer fails with R.id.stickyContainer even though swipeRefreshView and toolbar are
    // never checked.
    missingId: {
      id = R.id.ContactRv;
      RecyclerView ContactRv = ViewBindings.findChildViewById(rootView, id);
      if (ContactRv == null) {
        break missingId;
      }

      id = R.id.ContactShimmer;
      ShimmerFrameLayout ContactShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ContactShimmer == null) {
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

      id = R.id.swipeRefreshView;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type of rootView and of
      // getRoot.
      return new FragmentContactInfoBinding((LinearLayout) rootView, ContactRv, ContactShimmer,
          appbarId, buttonSearch, editTextSearch, menuBtn, notificationImg, searchContainer,
          stickyContainer, swipeRefreshView, toolbar);
    }
    // Reached only through a break, so id always holds a looked-up id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
