/*
 * Binds the row_prifile_anim layout, which exposes no child views, only its LinearLayout root.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldarel.teenxapp.R;

public final class RowPrifileAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowPrifileAnimBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrifileAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrifileAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the layout root, not parent, reaches bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_prifile_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrifileAnimBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only checks are this null test, which throws with the message
    // "rootView", and the cast below, which needs a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowPrifileAnimBinding((LinearLayout) rootView);
  }
}
