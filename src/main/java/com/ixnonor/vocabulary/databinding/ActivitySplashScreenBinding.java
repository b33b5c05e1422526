/*
 * Gives typed access to the splash screen layout, including the loading layout it embeds. bind()
 * finds both images and the included layout's root by id, then binds the included part through
 * LoadingLayoutBinding. The splash binding is built only after all of these steps succeed.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Holds the views of R.layout.activity_splash_screen.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSpin;

  @NonNull
  public final ImageView imgLogo;

  /**
   * A nested binding rather than a View, because the splash layout includes the loading layout
   * under the id layoutLoading.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageSpin, @NonNull ImageView imgLogo,
      @NonNull LoadingLayoutBinding layoutLoading) {
    this.rootView = rootView;
    this.imageSpin = imageSpin;
    this.imgLogo = imgLogo;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater itself uses the parent only for
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageSpin;
      ImageView imageSpin = ViewBindings.findChildViewById(rootView, id);
      if (imageSpin == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // Looked up as a plain View because only the included layout's root carries this id; its
      // children are resolved by the nested bind below.
      View layoutLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      LoadingLayoutBinding layoutLoading = LoadingLayoutBinding.bind(layoutLoadingView);

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, imageSpin, imgLogo,
          layoutLoading);
    }
    // Reached only through break, with id naming the first of imageSpin, imgLogo and layoutLoading
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
