/*
 * Wraps one inflated chat_shimmer_anim view with a RelativeLayout root and three MaterialCardView
 * children. Both inflate overloads feed bind, which finds the three cards by id in a fixed order.
 * If any card is missing, bind throws and names the first missing id rather than building a
 * binding with a gap.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.caldarel.teenxapp.R;

public final class ChatShimmerAnimBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind after the three card lookups succeed, so a root that is not a
   * RelativeLayout fails only then.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardThree;

  @NonNull
  public final MaterialCardView cardTow;

  /**
   * Parameters come in the order cardOne, cardThree, cardTow, matching the lookup order in bind.
   */
  private ChatShimmerAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardThree,
      @NonNull MaterialCardView cardTow) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTow = cardTow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatShimmerAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatShimmerAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with the attach flag false. Attaching, if requested, is the addView call
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_shimmer_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatShimmerAnimBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      // cardThree is looked up before cardTow, so if both were missing the message would name
      // cardThree.
      id = R.id.cardThree;
      MaterialCardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardTow;
      MaterialCardView cardTow = ViewBindings.findChildViewById(rootView, id);
      if (cardTow == null) {
        break missingId;
      }

      return new ChatShimmerAnimBinding((RelativeLayout) rootView, cardOne, cardThree, cardTow);
    }
    // id still holds the id of the failed lookup, which is turned here into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
