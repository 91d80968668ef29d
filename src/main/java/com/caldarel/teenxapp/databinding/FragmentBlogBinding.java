/*
 * Maps the fragment_blog layout, rooted at a LinearLayout, to ten typed fields. They cover a
 * RecyclerView, a ShimmerFrameLayout, an AppBarLayout, a Toolbar, an EditText, two TextViews, a
 * LinearLayout, a SwipeRefreshLayout and a FrameLayout. Callers get an instance from inflate or
 * bind. bind alone calls the private constructor, and only once every child has been found under
 * the root, so code holding an instance can use the fields without null checks.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class FragmentBlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ContactRv;

  @NonNull
  public final ShimmerFrameLayout ReportShimmer;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final TextView menuBtn;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final SwipeRefreshLayout showReload;

  @NonNull
  public final FrameLayout stickyContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two TextView parameters, buttonSearch and menuBtn, share a type, so swapping them in the
   * call from bind would compile and silently cross the fields.
   */
  private FragmentBlogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ContactRv,
      @NonNull ShimmerFrameLayout ReportShimmer, @NonNull AppBarLayout appbarId,
      @NonNull TextView buttonSearch, @NonNull EditText editTextSearch, @NonNull TextView menuBtn,
      @NonNull LinearLayout searchContainer, @NonNull SwipeRefreshLayout showReload,
      @NonNull FrameLayout stickyContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ContactRv = ContactRv;
    this.ReportShimmer = ReportShimmer;
    this.appbarId = appbarId;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.menuBtn = menuBtn;
    this.searchContainer = searchContainer;
    this.showReload = showReload;
    this.stickyContainer = stickyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root and supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from that
    // container while still returning the inflated root that bind expects.
    View root = inflater.inflate(R.layout.fragment_blog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is stored before the lookup so the failure path can name it. Lookups go in field
      // order, so with both searchContainer and toolbar absent, only searchContainer is reported.
      id = R.id.ContactRv;
      RecyclerView ContactRv = ViewBindings.findChildViewById(rootView, id);
      if (ContactRv == null) {
        break missingId;
      }

      id = R.id.ReportShimmer;
      ShimmerFrameLayout ReportShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ReportShimmer == null) {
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
      TextView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.showReload;
      SwipeRefreshLayout showReload = ViewBindings.findChildViewById(rootView, id);
      if (showReload == null) {
        break missingId;
      }

      id = R.id.stickyContainer;
      FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar. If the view under this ID is another class, the assignment
      // fails with ClassCastException rather than yielding null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after all ten children are resolved.
      return new FragmentBlogBinding((LinearLayout) rootView, ContactRv, ReportShimmer, appbarId,
          buttonSearch, editTextSearch, menuBtn, searchContainer, showReload, stickyContainer,
          toolbar);
    }
    // Only reached by a break; getResourceName turns id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
