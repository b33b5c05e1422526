/*
 * Gives callers typed final fields for the views of the layout_select_theme layout. inflate
 * inflates the layout and passes the root to bind. bind finds nine required children by id, in
 * declaration order, and either returns a fully populated holder or throws naming the first id it
 * could not find. Nothing can change after construction, so a holder stays tied to the one view
 * tree it was bound to.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class LayoutSelectThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonApply;

  /**
   * Typed as RelativeLayout, so the view with this id must be one; any other type throws
   * ClassCastException when the result of findChildViewById is assigned in bind.
   */
  @NonNull
  public final RelativeLayout clickShare;

  @NonNull
  public final RelativeLayout clickSpeak;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  private LayoutSelectThemeBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonApply,
      @NonNull RelativeLayout clickShare, @NonNull RelativeLayout clickSpeak,
      @NonNull ImageView imgTheme, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutWord, @NonNull TextView tvExample, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.clickShare = clickShare;
    this.clickSpeak = clickSpeak;
    this.imgTheme = imgTheme;
    this.layoutActions = layoutActions;
    this.layoutWord = layoutWord;
    this.tvExample = tvExample;
    this.tvMeaning = tvMeaning;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view. The parent, if any, only shapes the root's
    // LayoutParams, and addView below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so after a break id names the missing view. For example, if only
    // tvWord is absent, all eight earlier lookups succeed and the error names tvWord.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.clickShare;
      // The lookup searches the children of the root and never matches the root itself.
      RelativeLayout clickShare = ViewBindings.findChildViewById(rootView, id);
      if (clickShare == null) {
        break missingId;
      }

      id = R.id.clickSpeak;
      RelativeLayout clickSpeak = ViewBindings.findChildViewById(rootView, id);
      if (clickSpeak == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutWord;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException even after every child has been found.
      return new LayoutSelectThemeBinding((RelativeLayout) rootView, buttonApply, clickShare,
          clickSpeak, imgTheme, layoutActions, layoutWord, tvExample, tvMeaning, tvWord);
    }
    // Converts the int id to its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
