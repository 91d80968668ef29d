/*
 * Wraps the activity_view_missing layout so callers reach its views through typed final fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource, adds it to a
 * parent if asked, and hands the root to bind. bind looks up each required view in a fixed order,
 * and calls the private constructor only once all of them are found. getRoot returns the top
 * LinearLayout, which is also exposed as main; the references are set once and never change.
 */
package com.caldarel.teenxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.caldarel.teenxapp.R;

public final class ActivityViewMissingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.Description, an id separate from R.id.description because resource names are
   * case-sensitive; the layout must contain both.
   */
  @NonNull
  public final TextView Description;

  @NonNull
  public final AppBarLayout appbarId;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardTalkUs;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final CardView cardiSaw;

  @NonNull
  public final TextView description;

  /**
   * The same object as rootView: bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topPartId;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLossDate;

  @NonNull
  public final TextView tvMultiContact;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityViewMissingBinding(@NonNull LinearLayout rootView, @NonNull TextView Description,
      @NonNull AppBarLayout appbarId, @NonNull ImageView backImg, @NonNull CardView cardImage,
      @NonNull CardView cardTalkUs, @NonNull TextView cardText, @NonNull CardView cardiSaw,
      @NonNull TextView description, @NonNull LinearLayout main, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topPartId, @NonNull ImageView tvImage, @NonNull TextView tvLocation,
      @NonNull TextView tvLossDate, @NonNull TextView tvMultiContact, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.Description = Description;
    this.appbarId = appbarId;
    this.backImg = backImg;
    this.cardImage = cardImage;
    this.cardTalkUs = cardTalkUs;
    this.cardText = cardText;
    this.cardiSaw = cardiSaw;
    this.description = description;
    this.main = main;
    this.toolbar = toolbar;
    this.topPartId = topPartId;
    this.tvImage = tvImage;
    this.tvLocation = tvLocation;
    this.tvLossDate = tvLossDate;
    this.tvMultiContact = tvMultiContact;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMissingBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs; the parent only supplies layout params, and attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.activity_view_missing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMissingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is stored before each lookup, so a break leaves it naming the view that failed. For
    // example, if tvLocation is absent, id holds R.id.tvLocation, the checks for tvLossDate,
    // tvMultiContact and tvName never run, and the exception names tvLocation.
    missingId: {
      id = R.id.Description;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself.
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.appbarId;
      AppBarLayout appbarId = ViewBindings.findChildViewById(rootView, id);
      if (appbarId == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardTalkUs;
      CardView cardTalkUs = ViewBindings.findChildViewById(rootView, id);
      if (cardTalkUs == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.cardiSaw;
      CardView cardiSaw = ViewBindings.findChildViewById(rootView, id);
      if (cardiSaw == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // main is the root itself, and a child search cannot return the root, so the root is cast
      // instead; a root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPartId;
      RelativeLayout topPartId = ViewBindings.findChildViewById(rootView, id);
      if (topPartId == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLossDate;
      TextView tvLossDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLossDate == null) {
        break missingId;
      }

      id = R.id.tvMultiContact;
      TextView tvMultiContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field is non-null, as its annotation
      // states.
      return new ActivityViewMissingBinding((LinearLayout) rootView, Description, appbarId,
          backImg, cardImage, cardTalkUs, cardText, cardiSaw, description, main, toolbar,
          topPartId, tvImage, tvLocation, tvLossDate, tvMultiContact, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
