/*
 * Binds activity_setting to typed fields: inflate builds the tree from the layout and passes its
 * root to bind. bind resolves five child views and casts the root, stopping at the first absent
 * id. It then throws a NullPointerException with that id's resource name, so a returned binding
 * has every field set.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

/**
 * Binding for activity_setting with a LinearLayout root, also exposed as main. The field
 * switchTheme is the view with the id switch_theme.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DeleteAccount;

  @NonNull
  public final TextView LogOut;

  /**
   * Here backImg is a TextView, unlike the ImageView of the same id in the forgot-password layout,
   * so code written against one binding does not carry over to the other.
   */
  @NonNull
  public final TextView backImg;

  @NonNull
  public final CardView cardEdit;

  @NonNull
  public final LinearLayout main;

  /**
   * Bound from the id switch_theme; the underscore form is found only in R.id, and Java code uses
   * switchTheme.
   */
  @NonNull
  public final SwitchCompat switchTheme;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView DeleteAccount,
      @NonNull TextView LogOut, @NonNull TextView backImg, @NonNull CardView cardEdit,
      @NonNull LinearLayout main, @NonNull SwitchCompat switchTheme) {
    this.rootView = rootView;
    this.DeleteAccount = DeleteAccount;
    this.LogOut = LogOut;
    this.backImg = backImg;
    this.cardEdit = cardEdit;
    this.main = main;
    this.switchTheme = switchTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, ready for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root rather than parent, which bind needs;
    // addView attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is DeleteAccount and LogOut, then backImg, cardEdit and switch_theme, because
      // upper-case names sort first. If two views are missing, the earlier one in this order is
      // the one reported.
      id = R.id.DeleteAccount;
      TextView DeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (DeleteAccount == null) {
        break missingId;
      }

      id = R.id.LogOut;
      TextView LogOut = ViewBindings.findChildViewById(rootView, id);
      if (LogOut == null) {
        break missingId;
      }

      id = R.id.backImg;
      TextView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cardEdit;
      CardView cardEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardEdit == null) {
        break missingId;
      }

      // The root carries the id main, so it is cast rather than searched for.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.switch_theme;
      SwitchCompat switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      // rootView and main are the same LinearLayout, passed twice.
      return new ActivitySettingBinding((LinearLayout) rootView, DeleteAccount, LogOut, backImg,
          cardEdit, main, switchTheme);
    }
    // For a missing switch, the message names com.caldarel.teenxapp:id/switch_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
