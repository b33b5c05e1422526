/*
 * Binds a carousel entry layout rooted in a LinearLayout, exposing one ImageView and one TextView.
 * inflate hands the new view to bind, which finds imageView and then tvTitle. bind builds the
 * binding, or throws a NullPointerException naming the missing id.
 */
package com.ixnonor.vocabulary.databinding;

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

import com.ixnonor.vocabulary.R;

/**
 * Both child fields are final and non-null once constructed, because bind is the only caller of
 * the private constructor.
 */
public final class CarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  private CarouselItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and the parent, when present, only supplies layout params.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding both ids below it. If imageView is missing, the
   * exception names imageView whether or not tvTitle exists, since the lookup stops at the first
   * failure.
   */
  @NonNull
  public static CarouselItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed, so a root of the wrong type surfaces as a
      // ClassCastException only here.
      return new CarouselItemBinding((LinearLayout) rootView, imageView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
