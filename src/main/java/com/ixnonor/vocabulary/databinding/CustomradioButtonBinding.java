/*
 * Binds a layout that consists of a single RadioButton with no named children. The binding only
 * holds that button as its root, so bind checks for null and casts, with no child lookups.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.vocabulary.R;

public final class CustomradioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The only field is the root, since the layout has no children with ids to expose.
   */
  private CustomradioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.customradio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomradioButtonBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null argument is rejected here with a
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a RadioButton fails with a ClassCastException here, since
    // there are no child ids to check first.
    return new CustomradioButtonBinding((RadioButton) rootView);
  }
}
