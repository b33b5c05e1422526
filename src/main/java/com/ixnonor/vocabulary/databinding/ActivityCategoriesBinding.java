/*
 * Wraps the views of the activity_categories layout in final fields so callers need no repeated
 * lookups. inflate builds the layout without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up ten views by ID in a fixed order and throws on the first
 * one absent, so every field of a constructed instance is non-null. The root is cast to
 * RelativeLayout and is the object getRoot returns.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as an androidx CardView, so the layout must use that class under this ID or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView clickAllCategory;

  @NonNull
  public final RelativeLayout clickClose;

  @NonNull
  public final CardView clickFavs;

  @NonNull
  public final RelativeLayout clickUnLockAll;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rcViewCategory;

  @NonNull
  public final ImageView selectedAllImg;

  @NonNull
  public final ImageView selectedFavs;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Stores the references without checking them; bind guarantees they are non-null. Several
   * neighbouring parameters share a type, so their order must match the call in bind.
   */
  private ActivityCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView clickAllCategory, @NonNull RelativeLayout clickClose,
      @NonNull CardView clickFavs, @NonNull RelativeLayout clickUnLockAll,
      @NonNull ImageView imageView2, @NonNull RecyclerView rcViewCategory,
      @NonNull ImageView selectedAllImg, @NonNull ImageView selectedFavs,
      @NonNull TextView textView4, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.clickAllCategory = clickAllCategory;
    this.clickClose = clickClose;
    this.clickFavs = clickFavs;
    this.clickUnLockAll = clickUnLockAll;
    this.imageView2 = imageView2;
    this.rcViewCategory = rcViewCategory;
    this.selectedAllImg = selectedAllImg;
    this.selectedFavs = selectedFavs;
    this.textView4 = textView4;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent supplies layout params while the returned
    // view stays the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order; if clickFavs and topLayout are both missing, id ends up
      // holding clickFavs and only that one is reported.
      id = R.id.clickAllCategory;
      CardView clickAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (clickAllCategory == null) {
        break missingId;
      }

      id = R.id.clickClose;
      RelativeLayout clickClose = ViewBindings.findChildViewById(rootView, id);
      if (clickClose == null) {
        break missingId;
      }

      id = R.id.clickFavs;
      CardView clickFavs = ViewBindings.findChildViewById(rootView, id);
      if (clickFavs == null) {
        break missingId;
      }

      id = R.id.clickUnLockAll;
      RelativeLayout clickUnLockAll = ViewBindings.findChildViewById(rootView, id);
      if (clickUnLockAll == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rcViewCategory;
      RecyclerView rcViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (rcViewCategory == null) {
        break missingId;
      }

      id = R.id.selectedAllImg;
      ImageView selectedAllImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedAllImg == null) {
        break missingId;
      }

      id = R.id.selectedFavs;
      ImageView selectedFavs = ViewBindings.findChildViewById(rootView, id);
      if (selectedFavs == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityCategoriesBinding((RelativeLayout) rootView, clickAllCategory, clickClose,
          clickFavs, clickUnLockAll, imageView2, rcViewCategory, selectedAllImg, selectedFavs,
          textView4, topLayout);
    }
    // Gives a name such as package:id/rcViewCategory for the error message; an ID unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
