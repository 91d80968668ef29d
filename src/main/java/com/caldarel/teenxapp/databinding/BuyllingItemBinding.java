/*
 * Wraps one inflated buylling_item view whose root is a CardView, and exposes four TextViews and a
 * LinearLayout found under it. Inflating through either overload and binding an existing view both
 * end in bind. bind looks up the five ids in order and throws with the first missing id's name
 * instead of returning a partial binding.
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

public final class BuyllingItemBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView only after the five lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView missingBtn;

  @NonNull
  public final LinearLayout tvItem;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShortDescription;

  /**
   * Reached only through bind, after each view has been checked non-null.
   */
  private BuyllingItemBinding(@NonNull CardView rootView, @NonNull TextView missingBtn,
      @NonNull LinearLayout tvItem, @NonNull TextView tvLongDescription, @NonNull TextView tvName,
      @NonNull TextView tvShortDescription) {
    this.rootView = rootView;
    this.missingBtn = missingBtn;
    this.tvItem = tvItem;
    this.tvLongDescription = tvLongDescription;
    this.tvName = tvName;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyllingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and has no container to resolve its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyllingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false, so attaching happens only through the explicit addView
    // below and never twice.
    View root = inflater.inflate(R.layout.buylling_item, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyllingItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If missingBtn and tvName were both absent, the break would come here and the message would
      // name missingBtn, the first in this order.
      id = R.id.missingBtn;
      TextView missingBtn = ViewBindings.findChildViewById(rootView, id);
      if (missingBtn == null) {
        break missingId;
      }

      id = R.id.tvItem;
      LinearLayout tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvLongDescription;
      TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription == null) {
        break missingId;
      }

      return new BuyllingItemBinding((CardView) rootView, missingBtn, tvItem, tvLongDescription,
          tvName, tvShortDescription);
    }
    // getResourceName yields the full package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
