/*
 * Gives typed access to the fragment_message layout, whose ConstraintLayout root holds a chat
 * container and an included login error view. bind finds both children, wraps the include in a
 * LoginErrorBinding and builds the binding. If either child is missing, it throws.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldarel.teenxapp.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LoginChat;

  @NonNull
  public final LoginErrorBinding loginId;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LoginChat, @NonNull LoginErrorBinding loginId) {
    this.rootView = rootView;
    this.LoginChat = LoginChat;
    this.loginId = loginId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A false attachToRoot returns the inflated root itself; when attachToParent is true, parent
   * must be non-null for addView.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, with id left naming the view that was not found; if
    // LoginChat is missing, loginId is never checked.
    missingId: {
      id = R.id.LoginChat;
      LinearLayout LoginChat = ViewBindings.findChildViewById(rootView, id);
      if (LoginChat == null) {
        break missingId;
      }

      id = R.id.loginId;
      View loginId = ViewBindings.findChildViewById(rootView, id);
      if (loginId == null) {
        break missingId;
      }
      // The include is resolved as a plain View and passed to LoginErrorBinding.bind, which binds
      // its inner views.
      LoginErrorBinding loginId1 = LoginErrorBinding.bind(loginId);

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new FragmentMessageBinding((ConstraintLayout) rootView, LoginChat, loginId1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
