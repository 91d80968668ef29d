/*
 * Exposes the fragment_about layout, rooted at a LinearLayout, as typed fields, including a nested
 * LoginErrorBinding for the child found under errorLayoutId. Both inflate methods end in bind, and
 * bind is the only route to the private constructor, so a returned instance has all eight children
 * present. Lookups run in field order and stop at the first missing ID, which is reported in a
 * NullPointerException. The nested binding is built partway through that sequence, before
 * informationLayout is looked up.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.caldarel.teenxapp.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Holds a binding over the included view rather than the raw View, so that layout's children are
   * reached through that binding.
   */
  @NonNull
  public final LoginErrorBinding errorLayoutId;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvLocation;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull LinearLayout errorLayout,
      @NonNull LoginErrorBinding errorLayoutId, @NonNull LinearLayout informationLayout,
      @NonNull TextView tvAbout, @NonNull TextView tvEmail, @NonNull TextView tvJoinDate,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ShimmerLayout = ShimmerLayout;
    this.errorLayout = errorLayout;
    this.errorLayoutId = errorLayoutId;
    this.informationLayout = informationLayout;
    this.tvAbout = tvAbout;
    this.tvEmail = tvEmail;
    this.tvJoinDate = tvJoinDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when parent is given, so the inflater returns the root view
    // itself and uses parent only for layout params. Attaching follows below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorLayoutId;
      // Looked up as a plain View and then handed to LoginErrorBinding.bind, which receives it as
      // the root of the included layout.
      View errorLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutId == null) {
        break missingId;
      }
      LoginErrorBinding binding_errorLayoutId = LoginErrorBinding.bind(errorLayoutId);

      id = R.id.informationLayout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvJoinDate;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other type fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentAboutBinding((LinearLayout) rootView, ShimmerLayout, errorLayout,
          binding_errorLayoutId, informationLayout, tvAbout, tvEmail, tvJoinDate, tvLocation);
    }
    // Reached only through a break, with id holding the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
