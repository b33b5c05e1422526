/*
 * Binds a small item layout whose root is a CardView and exposes two ImageViews and one TextView
 * from inside it as final fields. inflate always routes through bind, and bind finds imgLocked,
 * selectedAllImg and tvCategoryName in that order before it builds the instance. The first id not
 * found is turned into a NullPointerException that carries the resource name.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Instances come only from bind, so all three public fields are non-null whenever a caller holds a
 * binding.
 */
public final class AdapterItemVcategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLocked;

  @NonNull
  public final ImageView selectedAllImg;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * The three children are passed by position after the root; this order must match the call in
   * bind.
   */
  private AdapterItemVcategoryBinding(@NonNull CardView rootView, @NonNull ImageView imgLocked,
      @NonNull ImageView selectedAllImg, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.imgLocked = imgLocked;
    this.selectedAllImg = selectedAllImg;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point. Attaching happens after,
    // so bind always sees the detached or newly added root. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.adapter_item_vcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a CardView. Each of the three ids must sit below it, because the
   * lookup searches the root's children and does not match the root itself.
   */
  @NonNull
  public static AdapterItemVcategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLocked;
      ImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
      if (imgLocked == null) {
        break missingId;
      }

      id = R.id.selectedAllImg;
      ImageView selectedAllImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedAllImg == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a CardView throws a
      // ClassCastException here.
      return new AdapterItemVcategoryBinding((CardView) rootView, imgLocked, selectedAllImg,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
