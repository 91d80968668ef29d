/*
 * Ties the activity_login layout to typed fields: inflate builds the view tree and hands its root
 * to bind. bind looks up each required view by id and either fills a new binding or throws, naming
 * the first id it could not find. The root LinearLayout is held twice, as the value getRoot
 * returns and as the public field main, and every field is final and set once, so a returned
 * binding always holds a complete set of views.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.caldarel.teenxapp.R;

/**
 * Holds the views of activity_login that LoginActivity uses; the root LinearLayout is also
 * exposed as main.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final MaterialCardView cardEmail;

  @NonNull
  public final MaterialCardView cardPhone;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView forgetBtn;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView signupTv;

  /**
   * Private, so a binding can only come from bind, which has already checked that each view
   * exists.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull MaterialCardView cardEmail, @NonNull MaterialCardView cardPhone,
      @NonNull CheckBox cbAgree, @NonNull EditText edEmail, @NonNull EditText edPassword,
      @NonNull EditText edPhone, @NonNull TextView forgetBtn, @NonNull Button loginBtn,
      @NonNull LinearLayout main, @NonNull TextView signupTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.cardEmail = cardEmail;
    this.cardPhone = cardPhone;
    this.cbAgree = cbAgree;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.forgetBtn = forgetBtn;
    this.loginBtn = loginBtn;
    this.main = main;
    this.signupTv = signupTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, ready to be passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so bind always gets the layout's own root; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks a required id throws only after its root has
    // already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with id still set to it.
    int id;
    // Each break jumps past the return to the throw below, carrying the id of the lookup that
    // failed.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first is reported; with edPhone and signupTv both absent, the message names edPhone.
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.cardEmail;
      MaterialCardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.cardPhone;
      MaterialCardView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.forgetBtn;
      TextView forgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.signupTv;
      TextView signupTv = ViewBindings.findChildViewById(rootView, id);
      if (signupTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and main refer to the same
      // view.
      return new ActivityLoginBinding((LinearLayout) rootView, agreeTv, cardEmail, cardPhone,
          cbAgree, edEmail, edPassword, edPhone, forgetBtn, loginBtn, main, signupTv);
    }
    // getResourceName gives the full name, such as com.caldarel.teenxapp:id/signupTv, so the
    // message shows which entry is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
