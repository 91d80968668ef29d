/*
 * Gives typed access to the fragment_account_child layout: a LinearLayout root with sixteen
 * required children, namely four CardViews, one ImageView and eleven LinearLayouts. The fields are
 * assigned once, in the private constructor, which only bind calls, and both inflate methods route
 * through bind. bind resolves children in declaration order, from LoginLayout to singout, and
 * throws on the first one it cannot find. A layout change that drops or renames any of these IDs
 * therefore surfaces as an exception at bind time rather than as a null field later.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class FragmentAccountChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LoginLayout;

  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final CardView cardView8;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final LinearLayout editProfile;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout logINLi;

  @NonNull
  public final LinearLayout loginOrSignup;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout profileId;

  @NonNull
  public final LinearLayout ratting;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final LinearLayout singout;

  /**
   * Takes the sixteen children in the same order bind finds them. The return statement in bind
   * must stay aligned with this list: many parameters share a type, so a swap would still compile.
   */
  private FragmentAccountChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LoginLayout, @NonNull CardView cardEdit, @NonNull CardView cardView6,
      @NonNull CardView cardView7, @NonNull CardView cardView8, @NonNull ImageView editImg,
      @NonNull LinearLayout editProfile, @NonNull LinearLayout layoutCard,
      @NonNull LinearLayout logINLi, @NonNull LinearLayout loginOrSignup,
      @NonNull LinearLayout logout, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout profileId, @NonNull LinearLayout ratting,
      @NonNull LinearLayout shareApp, @NonNull LinearLayout singout) {
    this.rootView = rootView;
    this.LoginLayout = LoginLayout;
    this.cardEdit = cardEdit;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.cardView8 = cardView8;
    this.editImg = editImg;
    this.editProfile = editProfile;
    this.layoutCard = layoutCard;
    this.logINLi = logINLi;
    this.loginOrSignup = loginOrSignup;
    this.logout = logout;
    this.privacyPolicy = privacyPolicy;
    this.profileId = profileId;
    this.ratting = ratting;
    this.shareApp = shareApp;
    this.singout = singout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentAccountChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no container layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return parent instead of the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_account_child, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before every lookup keeps it pointing at the view being resolved. For
      // example, if cardView7 is absent, the block breaks with id equal to R.id.cardView7, and
      // later IDs are never checked.
      id = R.id.LoginLayout;
      LinearLayout LoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginLayout == null) {
        break missingId;
      }

      id = R.id.cardEdit;
      CardView cardEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardEdit == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.cardView8;
      CardView cardView8 = ViewBindings.findChildViewById(rootView, id);
      if (cardView8 == null) {
        break missingId;
      }

      id = R.id.editImg;
      ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.editProfile;
      LinearLayout editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.logINLi;
      LinearLayout logINLi = ViewBindings.findChildViewById(rootView, id);
      if (logINLi == null) {
        break missingId;
      }

      id = R.id.loginOrSignup;
      LinearLayout loginOrSignup = ViewBindings.findChildViewById(rootView, id);
      if (loginOrSignup == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profileId;
      LinearLayout profileId = ViewBindings.findChildViewById(rootView, id);
      if (profileId == null) {
        break missingId;
      }

      id = R.id.ratting;
      LinearLayout ratting = ViewBindings.findChildViewById(rootView, id);
      if (ratting == null) {
        break missingId;
      }

      id = R.id.shareApp;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.singout;
      LinearLayout singout = ViewBindings.findChildViewById(rootView, id);
      if (singout == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind also requires the passed root to be a
      // LinearLayout, not only that the children exist.
      return new FragmentAccountChildBinding((LinearLayout) rootView, LoginLayout, cardEdit,
          cardView6, cardView7, cardView8, editImg, editProfile, layoutCard, logINLi, loginOrSignup,
          logout, privacyPolicy, profileId, ratting, shareApp, singout);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the message names the
    // missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
