/*
 * Gives typed access to the views of the fragment_home_update layout, which include lists, shimmer
 * placeholders, a grid, a drawer with navigation, search controls and a toolbar. inflate builds
 * the layout and passes the root to bind. bind resolves each required child in field order and
 * takes the root itself as the main field. It then builds the binding through the private
 * constructor. If any child lookup fails, the method throws a NullPointerException that names the
 * first missing id, and no partial binding is returned.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.caldarel.teenxapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view reference is final and non-null once built, so code holding a binding can use any
 * field without a null check.
 */
public final class FragmentHomeUpdateBinding implements ViewBinding {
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
  public final DrawerLayout drawerlayout;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView filtter;

  @NonNull
  public final GridView gridViewId;

  @NonNull
  public final TextView locationText;

  /**
   * This is the same object as rootView. It is exposed publicly under the root's own id, while
   * rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CircleImageView menuBtn;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final RecyclerView popularRv;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerPopular;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView voiceText;

  /**
   * The constructor is private, so the only path to an instance runs through bind's lookups.
   */
  private FragmentHomeUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout ReportShimmer, @NonNull RecyclerView ViewRv,
      @NonNull AppBarLayout appbarId, @NonNull TextView buttonSearch,
      @NonNull DrawerLayout drawerlayout, @NonNull EditText editTextSearch,
      @NonNull ImageView filtter, @NonNull GridView gridViewId, @NonNull TextView locationText,
      @NonNull LinearLayout main, @NonNull CircleImageView menuBtn, @NonNull NavigationView navView,
      @NonNull ImageView notificationImg, @NonNull RecyclerView popularRv,
      @NonNull LinearLayout searchContainer, @NonNull LinearLayout searchLayout,
      @NonNull ShimmerFrameLayout shimmerPopular, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvName, @NonNull ImageView voiceText) {
    this.rootView = rootView;
    this.ReportShimmer = ReportShimmer;
    this.ViewRv = ViewRv;
    this.appbarId = appbarId;
    this.buttonSearch = buttonSearch;
    this.drawerlayout = drawerlayout;
    this.editTextSearch = editTextSearch;
    this.filtter = filtter;
    this.gridViewId = gridViewId;
    this.locationText = locationText;
    this.main = main;
    this.menuBtn = menuBtn;
    this.navView = navView;
    this.notificationImg = notificationImg;
    this.popularRv = popularRv;
    this.searchContainer = searchContainer;
    this.searchLayout = searchLayout;
    this.shimmerPopular = shimmerPopular;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent, which bind needs;
    // attachment is handled by the addView step.
    View root = inflater.inflate(R.layout.fragment_home_update, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths produce the
    // same binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUpdateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return. The lookup order
    // follows the fields, so if both gridViewId and toolbar were absent, only R.id.gridViewId
    // would be reported.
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

      id = R.id.drawerlayout;
      DrawerLayout drawerlayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerlayout == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.filtter;
      ImageView filtter = ViewBindings.findChildViewById(rootView, id);
      if (filtter == null) {
        break missingId;
      }

      id = R.id.gridViewId;
      GridView gridViewId = ViewBindings.findChildViewById(rootView, id);
      if (gridViewId == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // findChildViewById searches only under the root's children and never matches the root
      // itself, so main is taken by casting the root; it can never cause a missing-id failure, and
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.menuBtn;
      CircleImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notificationImg;
      ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.popularRv;
      RecyclerView popularRv = ViewBindings.findChildViewById(rootView, id);
      if (popularRv == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The resource id is shimmer_popular while the field is shimmerPopular, so an error message
      // for this view shows the underscore form.
      id = R.id.shimmer_popular;
      ShimmerFrameLayout shimmerPopular = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopular == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.voiceText;
      ImageView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // rootView is passed twice here, once as the private root and once as main, so getRoot and
      // main refer to the same view.
      return new FragmentHomeUpdateBinding((LinearLayout) rootView, ReportShimmer, ViewRv, appbarId,
          buttonSearch, drawerlayout, editTextSearch, filtter, gridViewId, locationText, main,
          menuBtn, navView, notificationImg, popularRv, searchContainer, searchLayout,
          shimmerPopular, swipeRefresh, toolbar, tvName, voiceText);
    }
    // getResourceName turns the failed id into its package:type/entry name, for example
    // com.caldarel.teenxapp:id/voiceText, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
