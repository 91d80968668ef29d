/*
 * Binds the row_image_show layout: two ImageViews and a TextView under a LinearLayout root. bind
 * looks up the three views by id in order and returns a binding only when all exist. The first
 * missing one ends the search and is named in the thrown exception. Both inflate overloads lead to
 * bind.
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

import com.caldarel.teenxapp.R;

public final class RowImageShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView postImg;

  @NonNull
  public final TextView sendBtn;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private RowImageShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull ImageView postImg, @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.postImg = postImg;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without being attached here; if attachToParent is true it
    // must be non-null.
    View root = inflater.inflate(R.layout.row_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageShowBinding bind(@NonNull View rootView) {
    int id;
    // If postImg is absent, id stays R.id.postImg, sendBtn is skipped and the error names postImg.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.postImg;
      ImageView postImg = ViewBindings.findChildViewById(rootView, id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowImageShowBinding((LinearLayout) rootView, cancelBtn, postImg, sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
