/*
 * Wraps one inflated chiled_missing_item view with a CardView root and exposes five TextViews, a
 * CircleImageView and a LinearLayout. Both inflate overloads pass the new view to bind, which
 * looks up the seven ids in declaration order. The private constructor runs only when all seven
 * are present; otherwise bind throws with the full name of the first missing id. Each field name
 * matches the layout id used for it in bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChiledMissingItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all seven lookups succeed. A root of another type
   * fails at that cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView missingBtn;

  @NonNull
  public final TextView tvAge;

  /**
   * Typed as CircleImageView, so the layout element with this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView tvImage;

  @NonNull
  public final LinearLayout tvItem;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind, with each argument already checked non-null.
   */
  private ChiledMissingItemBinding(@NonNull CardView rootView, @NonNull TextView missingBtn,
      @NonNull TextView tvAge, @NonNull CircleImageView tvImage, @NonNull LinearLayout tvItem,
      @NonNull TextView tvLastSeen, @NonNull TextView tvLongDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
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
  public static ChiledMissingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChiledMissingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, the addView below
    // attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.chiled_missing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChiledMissingItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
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

      // With tvImage and tvName both missing, the break happens here and the message names
      // tvImage, since lookups stop at the first failure.
      id = R.id.tvImage;
      CircleImageView tvImage = ViewBindings.findChildViewById(rootView, id);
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

      return new ChiledMissingItemBinding((CardView) rootView, missingBtn, tvAge, tvImage, tvItem,
          tvLastSeen, tvLongDescription, tvName);
    }
    // getResourceName converts the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
