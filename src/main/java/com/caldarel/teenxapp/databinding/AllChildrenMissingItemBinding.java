/*
 * Binds the all_children_missing_item layout, whose root is a CardView, and exposes its picture,
 * name, age, last-seen text, long description, a text view named missingBtn, and the tvItem layout
 * as typed fields. inflate builds the view tree and passes the root to bind. bind checks the eight
 * required descendants in order and builds the binding only when every one of them is found;
 * otherwise it throws an exception naming the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class AllChildrenMissingItemBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns CardView and bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found below the root, so it is a different view from rootView even though both are
   * CardViews.
   */
  @NonNull
  public final CardView cardImage;

  @NonNull
  public final TextView missingBtn;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final LinearLayout tvItem;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final TextView tvName;

  private AllChildrenMissingItemBinding(@NonNull CardView rootView, @NonNull CardView cardImage,
      @NonNull TextView missingBtn, @NonNull TextView tvAge, @NonNull ImageView tvImage,
      @NonNull LinearLayout tvItem, @NonNull TextView tvLastSeen,
      @NonNull TextView tvLongDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.missingBtn = missingBtn;
    this.tvAge = tvAge;
    this.tvImage = tvImage;
    this.tvItem = tvItem;
    this.tvLastSeen = tvLastSeen;
    this.tvLongDescription = tvLongDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllChildrenMissingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllChildrenMissingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.all_children_missing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllChildrenMissingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order. For example, if missingBtn is absent, id stays
    // R.id.missingBtn, none of the six later views is searched, and the exception names
    // missingBtn.
    missingId: {
      id = R.id.cardImage;
      // findChildViewById looks only among the root's descendants, never at the root itself.
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.missingBtn;
      TextView missingBtn = ViewBindings.findChildViewById(rootView, id);
      if (missingBtn == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvItem;
      LinearLayout tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvLastSeen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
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

      // Reached only when all eight lookups returned views; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new AllChildrenMissingItemBinding((CardView) rootView, cardImage, missingBtn, tvAge,
          tvImage, tvItem, tvLastSeen, tvLongDescription, tvName);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
