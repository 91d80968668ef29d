/*
 * Gives typed access to the slider_anim layout, a CardView root holding one image view. inflate
 * builds the tree and passes it to bind, which finds the image by ID and wraps the root and image
 * together, or throws an exception naming the missing ID.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class SliderAnimBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gameTopUpImg;

  private SliderAnimBinding(@NonNull CardView rootView, @NonNull ImageView gameTopUpImg) {
    this.rootView = rootView;
    this.gameTopUpImg = gameTopUpImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching applies the parent's layout params. Attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.slider_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id always holds this value whenever the block is left by
      // break.
      id = R.id.gameTopUpImg;
      ImageView gameTopUpImg = ViewBindings.findChildViewById(rootView, id);
      if (gameTopUpImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new SliderAnimBinding((CardView) rootView, gameTopUpImg);
    }
    // getResourceName turns the int ID into its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
