/*
 * Connects the activity_registration layout to typed fields in two steps: inflate creates the
 * views and bind resolves them by id. bind checks eleven child views plus the root. A single
 * absent view stops construction with a NullPointerException that names its id, so callers never
 * receive a partly filled binding.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.caldarel.teenxapp.R;

/**
 * Holds the views of activity_registration that RegistrationActivity uses; the root LinearLayout
 * is also exposed as main. The gender buttons are reached through radioGroup.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised name of its id, R.id.BtnTermsAndCondition.
   */
  @NonNull
  public final TextView BtnTermsAndCondition;

  @NonNull
  public final MaterialCardView cardEmail;

  @NonNull
  public final MaterialCardView cardPhone;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button signUpBtn;

  /**
   * Parameters follow the field order, which is alphabetical after rootView. Two swapped
   * parameters of the same type, such as edEmail and edName, would still compile, so the call in
   * bind must be kept in the same order.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView BtnTermsAndCondition, @NonNull MaterialCardView cardEmail,
      @NonNull MaterialCardView cardPhone, @NonNull CheckBox cbAgree, @NonNull EditText edEmail,
      @NonNull EditText edName, @NonNull EditText edPassword, @NonNull EditText edPhone,
      @NonNull TextView loginTv, @NonNull LinearLayout main, @NonNull RadioGroup radioGroup,
      @NonNull Button signUpBtn) {
    this.rootView = rootView;
    this.BtnTermsAndCondition = BtnTermsAndCondition;
    this.cardEmail = cardEmail;
    this.cardPhone = cardPhone;
    this.cbAgree = cbAgree;
    this.edEmail = edEmail;
    this.edName = edName;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.loginTv = loginTv;
    this.main = main;
    this.radioGroup = radioGroup;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, ready to be passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so bind always gets the layout's own root; a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    // When attaching, the root joins parent before bind runs, so a failing bind leaves it in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with id still set to it.
    int id;
    // Each break skips the return and lands on the throw, with id left at the lookup that found
    // nothing.
    missingId: {
      // BtnTermsAndCondition comes first because upper-case letters sort before lower-case ones;
      // this order decides which id is reported when several are missing.
      id = R.id.BtnTermsAndCondition;
      TextView BtnTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (BtnTermsAndCondition == null) {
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

      // edName is the only form field this layout adds over the login layout's e-mail, password
      // and phone boxes.
      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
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

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than looked up; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      // Only the group is checked here; a layout whose group holds no buttons still binds.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      Button signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's order, and the root is passed both as
      // rootView and as main.
      return new ActivityRegistrationBinding((LinearLayout) rootView, BtnTermsAndCondition,
          cardEmail, cardPhone, cbAgree, edEmail, edName, edPassword, edPhone, loginTv, main,
          radioGroup, signUpBtn);
    }
    // For a missing radioGroup, for example, the message ends in
    // com.caldarel.teenxapp:id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
