/*
 * Wraps one inflated bottom_sheet_layout view under a LinearLayout root. It exposes an ImageView,
 * an AppCompatButton, four EditText fields and a LinearLayout. Both inflate overloads end in bind,
 * which checks the seven ids in declaration order. bind builds the binding only when every id is
 * found; otherwise it throws with the name of the first missing id.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind only after all seven lookups succeed. A root that is not a
   * LinearLayout fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final AppCompatButton continue1;

  /**
   * otp1 to otp4 are four separate fields, each checked on its own in bind, so a layout lacking
   * any one of them fails to bind.
   */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final LinearLayout otpContainer;

  /**
   * Called only from bind, with every argument already checked non-null.
   */
  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull AppCompatButton continue1, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull LinearLayout otpContainer) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continue1 = continue1;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otpContainer = otpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is always false. Attaching is done by addView below, and
    // parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides the reported id. With otp2 and otpContainer both absent, the break
      // happens at otp2 and the message names it.
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continue1;
      AppCompatButton continue1 = ViewBindings.findChildViewById(rootView, id);
      if (continue1 == null) {
        break missingId;
      }

      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      return new BottomSheetLayoutBinding((LinearLayout) rootView, cancelBtn, continue1, otp1, otp2,
          otp3, otp4, otpContainer);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
