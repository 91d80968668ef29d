/*
 * Binds the fragment_report_status layout's views to final fields: three LinearLayouts, a
 * ShimmerFrameLayout, a RecyclerView and a nested LoginErrorBinding for an included sub-layout.
 * The inflate overloads build the tree and defer to bind. bind checks six ids in order and throws,
 * naming the first one that is absent, so a returned instance has every field set.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.caldarel.teenxapp.R;

public final class FragmentReportStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AnimLayout;

  @NonNull
  public final ShimmerFrameLayout ReportShimmer;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * A nested binding over the included layout, so callers reach its views through this object
   * rather than through a raw View.
   */
  @NonNull
  public final LoginErrorBinding loginError;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final RecyclerView rvComplain;

  private FragmentReportStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AnimLayout, @NonNull ShimmerFrameLayout ReportShimmer,
      @NonNull LinearLayout dataLayout, @NonNull LoginErrorBinding loginError,
      @NonNull LinearLayout loginLayout, @NonNull RecyclerView rvComplain) {
    this.rootView = rootView;
    this.AnimLayout = AnimLayout;
    this.ReportShimmer = ReportShimmer;
    this.dataLayout = dataLayout;
    this.loginError = loginError;
    this.loginLayout = loginLayout;
    this.rvComplain = rvComplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Attachment waits until after inflation and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.AnimLayout;
      LinearLayout AnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (AnimLayout == null) {
        break missingId;
      }

      id = R.id.ReportShimmer;
      ShimmerFrameLayout ReportShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ReportShimmer == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.loginError;
      // Only presence is checked here, against View. LoginErrorBinding.bind then looks up the
      // included layout's own children.
      View loginError = ViewBindings.findChildViewById(rootView, id);
      if (loginError == null) {
        break missingId;
      }
      // Runs before loginLayout and rvComplain are checked, so the nested binding is built even
      // when a later lookup fails and the method goes on to throw.
      LoginErrorBinding binding_loginError = LoginErrorBinding.bind(loginError);

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.rvComplain;
      RecyclerView rvComplain = ViewBindings.findChildViewById(rootView, id);
      if (rvComplain == null) {
        break missingId;
      }

      // Reached only after all six checks succeed, with the root cast to LinearLayout.
      return new FragmentReportStatusBinding((LinearLayout) rootView, AnimLayout, ReportShimmer,
          dataLayout, binding_loginError, loginLayout, rvComplain);
    }
    // id still holds the id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
