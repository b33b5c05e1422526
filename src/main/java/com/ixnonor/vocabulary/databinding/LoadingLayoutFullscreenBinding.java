/*
 * Wraps the loading_layout_fullscreen layout, which exposes only its RelativeLayout root and has
 * no child fields. inflate inflates the layout and hands the root to bind, which checks nothing
 * but null and the root's type.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.vocabulary.R;

public final class LoadingLayoutFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoadingLayoutFullscreenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loading_layout_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutFullscreenBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case, and it is reported
    // with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingLayoutFullscreenBinding((RelativeLayout) rootView);
  }
}
