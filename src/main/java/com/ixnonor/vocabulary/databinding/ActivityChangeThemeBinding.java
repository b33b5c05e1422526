/*
 * Wraps the views of the activity_change_theme layout in final fields, built through inflate or
 * bind. bind looks up five descendants by ID and throws on the first missing one. rootLayout is
 * taken from the root itself, so it and getRoot refer to the same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class ActivityChangeThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView rcViewTheme;

  /**
   * Same object as rootView, reached through getRoot; it is not looked up by ID, so the binding
   * holds two references to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView2;

  private ActivityChangeThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack, @NonNull RelativeLayout clickBack, @NonNull RelativeLayout header,
      @NonNull RecyclerView rcViewTheme, @NonNull RelativeLayout rootLayout,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.clickBack = clickBack;
    this.header = header;
    this.rcViewTheme = rcViewTheme;
    this.rootLayout = rootLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and bind
    // receives the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      // The checks run in field order, and id keeps the last ID tried, so only the first missing
      // view is named.
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rcViewTheme;
      RecyclerView rcViewTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcViewTheme == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here, before textView2 is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityChangeThemeBinding((RelativeLayout) rootView, arrowBack, clickBack, header,
          rcViewTheme, rootLayout, textView2);
    }
    // Converts the failed ID to a name such as package:id/textView2; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
