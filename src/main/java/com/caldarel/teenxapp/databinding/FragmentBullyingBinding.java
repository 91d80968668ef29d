/*
 * Gives typed access to the views of the fragment_bullying layout, so callers do not need to look
 * up each view by id. Both inflate overloads build the layout and pass its root to bind, and bind
 * can also be called directly on a root that already exists. bind looks up each required child in
 * a fixed order and wraps the included login error view in its own LoginErrorBinding. It then
 * stores every result in final fields through the private constructor. If any child is absent,
 * nothing is returned and a NullPointerException names the first id that was not found.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once, so an instance always describes one inflated view tree;
 * inflating the layout again needs a new binding.
 */
public final class FragmentBullyingBinding implements ViewBinding {
  /**
   * Root that getRoot returns; it is private, so callers reach it only through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included login error view is exposed as a nested binding rather than a bare View, so its
   * own children can be reached through this field.
   */
  @NonNull
  public final LoginErrorBinding LoginError;

  @NonNull
  public final View animatedLine;

  @NonNull
  public final TextView animatedText;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final TextInputEditText bullyingTitle;

  @NonNull
  public final TextInputEditText byDescriptionId;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final CircleImageView menuBtn;

  @NonNull
  public final Spinner mySpinner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after the lookup has found it.
   */
  private FragmentBullyingBinding(@NonNull LinearLayout rootView,
      @NonNull LoginErrorBinding LoginError, @NonNull View animatedLine,
      @NonNull TextView animatedText, @NonNull AppBarLayout appbarId,
      @NonNull TextInputEditText bullyingTitle, @NonNull TextInputEditText byDescriptionId,
      @NonNull LinearLayout error, @NonNull EditText etTime, @NonNull MaterialCardView infoCard,
      @NonNull CircleImageView menuBtn, @NonNull Spinner mySpinner, @NonNull ScrollView scrollView,
      @NonNull LinearLayout searchContainer, @NonNull AppCompatButton submitBtn,
      @NonNull LinearLayout textContainer, @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.LoginError = LoginError;
    this.animatedLine = animatedLine;
    this.animatedText = animatedText;
    this.appbarId = appbarId;
    this.bullyingTitle = bullyingTitle;
    this.byDescriptionId = byDescriptionId;
    this.error = error;
    this.etTime = etTime;
    this.infoCard = infoCard;
    this.menuBtn = menuBtn;
    this.mySpinner = mySpinner;
    this.scrollView = scrollView;
    this.searchContainer = searchContainer;
    this.submitBtn = submitBtn;
    this.textContainer = textContainer;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBullyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBullyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params and the inflater
    // returns the inflated root rather than the parent; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_bullying, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBullyingBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw. Lookups run in field order, so only the first missing view is reported: if
    // animatedLine is absent, id stays R.id.animatedLine and the later views are never checked.
    missingId: {
      id = R.id.LoginError;
      View LoginError = ViewBindings.findChildViewById(rootView, id);
      if (LoginError == null) {
        break missingId;
      }
      // The include is first found as a plain View and then passed to LoginErrorBinding.bind,
      // which resolves that view's own children.
      LoginErrorBinding LoginError1 = LoginErrorBinding.bind(LoginError);

      id = R.id.animatedLine;
      View animatedLine = ViewBindings.findChildViewById(rootView, id);
      if (animatedLine == null) {
        break missingId;
      }

      id = R.id.animatedText;
      TextView animatedText = ViewBindings.findChildViewById(rootView, id);
      if (animatedText == null) {
        break missingId;
      }

      id = R.id.appbarId;
      AppBarLayout appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }

      id = R.id.bullyingTitle;
      TextInputEditText bullyingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bullyingTitle == null) {
        break missingId;
      }

      id = R.id.byDescriptionId;
      TextInputEditText byDescriptionId = ViewBindings.findChildViewById(rootView, id);
      if (byDescriptionId == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      CircleImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      Spinner mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBullyingBinding((LinearLayout) rootView, LoginError1, animatedLine,
          animatedText, appbarId, bullyingTitle, byDescriptionId, error, etTime, infoCard, menuBtn,
          mySpinner, scrollView, searchContainer, submitBtn, textContainer, toolbar, tvName);
    }
    // getResourceName gives the full package:type/entry name, for example
    // com.caldarel.teenxapp:id/animatedLine, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
