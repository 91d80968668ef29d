/*
 * Wraps one inflated chiled_missing_anim view with a CardView root and holds a TextView and a
 * LinearLayout found under it. Either inflate overload ends in bind, which requires both ids. If
 * one is missing, bind throws with the name of the first missing id.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class ChiledMissingAnimBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView after both lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView missingBtn;

  @NonNull
  public final LinearLayout tvItem;

  private ChiledMissingAnimBinding(@NonNull CardView rootView, @NonNull TextView missingBtn,
      @NonNull LinearLayout tvItem) {
    this.rootView = rootView;
    this.missingBtn = missingBtn;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChiledMissingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChiledMissingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed on as false. A true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chiled_missing_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChiledMissingAnimBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.missingBtn;
      TextView missingBtn = ViewBindings.findChildViewById(rootView, id);
      if (missingBtn == null) {
        break missingId;
      }

      // Reached only when missingBtn was found, so with both views absent the error names
      // missingBtn.
      id = R.id.tvItem;
      LinearLayout tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ChiledMissingAnimBinding((CardView) rootView, missingBtn, tvItem);
    }
    // Builds the message from the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
