/*
 * Wraps one inflated complain_item view whose root is a MaterialCardView, and holds a
 * LinearLayout, an ImageView and a TextView found under it. Both inflate overloads end in bind,
 * which requires all three ids. If any is missing, bind throws and names the first missing one.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.caldarel.teenxapp.R;

public final class ComplainItemBinding implements ViewBinding {
  /**
   * bind casts its argument to MaterialCardView after the three lookups succeed.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * cardId is a LinearLayout found below the root card, not the card itself. The card is reached
   * through getRoot.
   */
  @NonNull
  public final LinearLayout cardId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleId;

  private ComplainItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout cardId,
      @NonNull ImageView imageView, @NonNull TextView titleId) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.imageView = imageView;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with the attach flag false. The addView below attaches when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.complain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardId;
      LinearLayout cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      // If imageView and titleId were both absent, the break comes here and the error names
      // imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      return new ComplainItemBinding((MaterialCardView) rootView, cardId, imageView, titleId);
    }
    // id holds the value of the failed lookup, which is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
