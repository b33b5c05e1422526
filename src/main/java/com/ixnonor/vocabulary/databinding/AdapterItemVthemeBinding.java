/*
 * Binds a CardView-rooted item layout and exposes an ImageView, an inner RelativeLayout and two
 * TextViews as final fields. Both inflate overloads pass the inflated view to bind, which looks up
 * the four ids in a fixed order. bind returns a filled binding or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * The card itself is rootView, reached through getRoot. The rootLayout field is a separate child
 * container, not the root.
 */
public final class AdapterItemVthemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgTheme;

  /**
   * Found by its own id among the card's descendants, so it is a different object from the
   * CardView that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final TextView tvThemeText;

  private AdapterItemVthemeBinding(@NonNull CardView rootView, @NonNull ImageView imgTheme,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvThemeName,
      @NonNull TextView tvThemeText) {
    this.rootView = rootView;
    this.imgTheme = imgTheme;
    this.rootLayout = rootLayout;
    this.tvThemeName = tvThemeName;
    this.tvThemeText = tvThemeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and a non-null parent only shapes the layout params. The optional
    // addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_vtheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is imgTheme, rootLayout, tvThemeName, tvThemeText. When more than one is missing,
   * only the earliest in that order is named in the exception.
   */
  @NonNull
  public static AdapterItemVthemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tvThemeText;
      TextView tvThemeText = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeText == null) {
        break missingId;
      }

      // The cast to CardView runs last, so a wrong root type is reported only when all four
      // children exist.
      return new AdapterItemVthemeBinding((CardView) rootView, imgTheme, rootLayout, tvThemeName,
          tvThemeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
