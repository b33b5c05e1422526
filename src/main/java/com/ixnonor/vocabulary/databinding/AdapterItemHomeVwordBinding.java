/*
 * Wraps one inflated item layout with a RelativeLayout root and gives typed, final references to
 * its eleven named child views: three RelativeLayout tap areas, two ImageViews, two LinearLayouts
 * and four TextViews. Both inflate overloads end in bind, and bind is the only path that builds an
 * instance. bind looks each child up by id in a fixed order and hands them all to the private
 * constructor. A layout that lacks any of those ids fails with a NullPointerException that names
 * the id, instead of yielding a binding with a null field.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Every field is final and set once in the private constructor, so a binding always points at the
 * same view objects for its whole life and is reused only as long as that view tree is.
 */
public final class AdapterItemHomeVwordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickFav;

  @NonNull
  public final RelativeLayout clickShare;

  @NonNull
  public final RelativeLayout clickSpeak;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgUnFav;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView tvBibleQFrom;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvWord;

  /**
   * Arguments are matched by position, so their order must agree with the single call in bind; two
   * neighbours of the same type, such as imgFav and imgUnFav, would compile just as well if
   * swapped.
   */
  private AdapterItemHomeVwordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickFav, @NonNull RelativeLayout clickShare,
      @NonNull RelativeLayout clickSpeak, @NonNull ImageView imgFav, @NonNull ImageView imgUnFav,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutWord,
      @NonNull TextView tvBibleQFrom, @NonNull TextView tvExample, @NonNull TextView tvMeaning,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.clickFav = clickFav;
    this.clickShare = clickShare;
    this.clickSpeak = clickSpeak;
    this.imgFav = imgFav;
    this.imgUnFav = imgUnFav;
    this.layoutActions = layoutActions;
    this.layoutWord = layoutWord;
    this.tvBibleQFrom = tvBibleQFrom;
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
  public static AdapterItemHomeVwordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's own
    // layout width and height attributes are not turned into params until a caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHomeVwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, but a non-null parent still supplies the layout
    // params, and the manual addView below does the attaching. If attachToParent is true while
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_home_vword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view that is a RelativeLayout whose descendants hold all eleven ids. A missing id
   * ends in the NullPointerException below, and a root of another type fails with a
   * ClassCastException at the cast.
   */
  @NonNull
  public static AdapterItemHomeVwordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so code after the block
    // runs only on failure, with id still set to the lookup that failed. For example, if both
    // clickShare and tvWord are absent, the break happens at clickShare, and the message names
    // that id alone.
    missingId: {
      id = R.id.clickFav;
      RelativeLayout clickFav = ViewBindings.findChildViewById(rootView, id);
      if (clickFav == null) {
        break missingId;
      }

      id = R.id.clickShare;
      RelativeLayout clickShare = ViewBindings.findChildViewById(rootView, id);
      if (clickShare == null) {
        break missingId;
      }

      id = R.id.clickSpeak;
      RelativeLayout clickSpeak = ViewBindings.findChildViewById(rootView, id);
      if (clickSpeak == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgUnFav;
      ImageView imgUnFav = ViewBindings.findChildViewById(rootView, id);
      if (imgUnFav == null) {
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

      id = R.id.tvBibleQFrom;
      TextView tvBibleQFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvBibleQFrom == null) {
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

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type would be.
      return new AdapterItemHomeVwordBinding((RelativeLayout) rootView, clickFav, clickShare,
          clickSpeak, imgFav, imgUnFav, layoutActions, layoutWord, tvBibleQFrom, tvExample,
          tvMeaning, tvWord);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // name the exact resource instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
