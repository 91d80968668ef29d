/*
 * Binds the views of the fragment_missing_report layout to typed final fields, so callers can
 * reach them without repeated lookups. A caller either passes an existing view tree to bind, or
 * uses an inflate overload that builds the tree and then calls bind. bind checks twenty required
 * ids in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. A returned binding therefore holds only non-null references. One included sub-layout is
 * exposed as a nested LoginErrorBinding rather than as a raw view.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.caldarel.teenxapp.R;

/**
 * The constructor is private and is called only from bind, and every public field is final and set
 * once.
 */
public final class FragmentMissingReportBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot. bind casts the root it receives to LinearLayout, so
   * the layout's outermost element must be one, or construction throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ImageVisible;

  @NonNull
  public final TextView LossChangeImage;

  @NonNull
  public final TextInputEditText LossDescription;

  @NonNull
  public final ImageView LossImage;

  @NonNull
  public final TextView LossImageSelect;

  @NonNull
  public final EditText LossLastSeenLocation;

  @NonNull
  public final TextInputEditText LossMultipleContactInfo;

  @NonNull
  public final EditText LossTime;

  @NonNull
  public final LinearLayout SelectVisible;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final EditText edEge;

  @NonNull
  public final EditText edName;

  /**
   * Holds a nested binding for the included layout, not the include's own View, so the views
   * inside it are reached through this object's fields.
   */
  @NonNull
  public final LoginErrorBinding includeLayout;

  @NonNull
  public final LinearLayout notRegisterId;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText yourLocation;

  /**
   * Only bind can create an instance, so every argument has already passed its null check by the
   * time it arrives here.
   */
  private FragmentMissingReportBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ImageVisible, @NonNull TextView LossChangeImage,
      @NonNull TextInputEditText LossDescription, @NonNull ImageView LossImage,
      @NonNull TextView LossImageSelect, @NonNull EditText LossLastSeenLocation,
      @NonNull TextInputEditText LossMultipleContactInfo, @NonNull EditText LossTime,
      @NonNull LinearLayout SelectVisible, @NonNull AppBarLayout appbarId,
      @NonNull ImageView backImg, @NonNull MaterialCardView cardLayout, @NonNull EditText edEge,
      @NonNull EditText edName, @NonNull LoginErrorBinding includeLayout,
      @NonNull LinearLayout notRegisterId, @NonNull ScrollView scrollView,
      @NonNull AppCompatButton submitBtn, @NonNull Toolbar toolbar,
      @NonNull EditText yourLocation) {
    this.rootView = rootView;
    this.ImageVisible = ImageVisible;
    this.LossChangeImage = LossChangeImage;
    this.LossDescription = LossDescription;
    this.LossImage = LossImage;
    this.LossImageSelect = LossImageSelect;
    this.LossLastSeenLocation = LossLastSeenLocation;
    this.LossMultipleContactInfo = LossMultipleContactInfo;
    this.LossTime = LossTime;
    this.SelectVisible = SelectVisible;
    this.appbarId = appbarId;
    this.backImg = backImg;
    this.cardLayout = cardLayout;
    this.edEge = edEge;
    this.edName = edName;
    this.includeLayout = includeLayout;
    this.notRegisterId = notRegisterId;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.yourLocation = yourLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater applies no layout params from the
   * XML root element.
   */
  @NonNull
  public static FragmentMissingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout params for the root from that container.
   * The parent must not be null when attachToParent is true, because the view is then added to it.
   */
  @NonNull
  public static FragmentMissingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_missing_report, parent, false);
    if (attachToParent) {
      // Added after inflation and before bind, so the binding that comes back already has its root
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root whose tree holds all twenty ids. findChildViewById returns the
   * type it is assigned to, so a view declared with a different class fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentMissingReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so on break id still names the view that
      // failed. For example, if ImageVisible and LossChangeImage resolve but LossDescription does
      // not, id equals R.id.LossDescription when control reaches the throw.
      id = R.id.ImageVisible;
      RelativeLayout ImageVisible = ViewBindings.findChildViewById(rootView, id);
      if (ImageVisible == null) {
        break missingId;
      }

      id = R.id.LossChangeImage;
      TextView LossChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (LossChangeImage == null) {
        break missingId;
      }

      id = R.id.LossDescription;
      TextInputEditText LossDescription = ViewBindings.findChildViewById(rootView, id);
      if (LossDescription == null) {
        break missingId;
      }

      id = R.id.LossImage;
      ImageView LossImage = ViewBindings.findChildViewById(rootView, id);
      if (LossImage == null) {
        break missingId;
      }

      id = R.id.LossImageSelect;
      TextView LossImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (LossImageSelect == null) {
        break missingId;
      }

      id = R.id.LossLastSeenLocation;
      EditText LossLastSeenLocation = ViewBindings.findChildViewById(rootView, id);
      if (LossLastSeenLocation == null) {
        break missingId;
      }

      id = R.id.LossMultipleContactInfo;
      TextInputEditText LossMultipleContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (LossMultipleContactInfo == null) {
        break missingId;
      }

      id = R.id.LossTime;
      EditText LossTime = ViewBindings.findChildViewById(rootView, id);
      if (LossTime == null) {
        break missingId;
      }

      id = R.id.SelectVisible;
      LinearLayout SelectVisible = ViewBindings.findChildViewById(rootView, id);
      if (SelectVisible == null) {
        break missingId;
      }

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

      id = R.id.cardLayout;
      MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.edEge;
      EditText edEge = ViewBindings.findChildViewById(rootView, id);
      if (edEge == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      // Only its presence is checked, against View. Its typed children are looked up by
      // LoginErrorBinding.bind.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Built only after the null check passes, so the nested bind never receives null.
      LoginErrorBinding binding_includeLayout = LoginErrorBinding.bind(includeLayout);

      id = R.id.notRegisterId;
      LinearLayout notRegisterId = ViewBindings.findChildViewById(rootView, id);
      if (notRegisterId == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yourLocation;
      EditText yourLocation = ViewBindings.findChildViewById(rootView, id);
      if (yourLocation == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. Arguments must follow the constructor's
      // parameter order: several neighbours share a type (EditText, TextInputEditText), so a swap
      // would still compile but bind the wrong field.
      return new FragmentMissingReportBinding((LinearLayout) rootView, ImageVisible,
          LossChangeImage, LossDescription, LossImage, LossImageSelect, LossLastSeenLocation,
          LossMultipleContactInfo, LossTime, SelectVisible, appbarId, backImg, cardLayout, edEge,
          edName, binding_includeLayout, notRegisterId, scrollView, submitBtn, toolbar,
          yourLocation);
    }
    // Reached only by break. getResourceName turns the numeric id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
