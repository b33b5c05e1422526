/*
 * Binds the premium dialog layout, whose root is a RelativeLayout, and exposes fourteen final view
 * fields: image and plain views, layouts, two CardViews and six TextViews. Both inflate overloads
 * pass the inflated view to bind. bind finds thirteen children by id in a fixed order and fills
 * maincardview from the root itself, not from a lookup. The first id that cannot be found ends in
 * a NullPointerException carrying its resource name.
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
 * All fields are assigned once by the private constructor, which only bind calls, so none of the
 * public references is null in a built binding.
 */
public final class FlashDialogPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goldIcon;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View goldView;

  @NonNull
  public final RelativeLayout iconBg;

  /**
   * Holds the same object as rootView, because bind reuses the root for this field instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout maincardview;

  @NonNull
  public final CardView premiumcardImage;

  @NonNull
  public final CardView premiumcardview;

  @NonNull
  public final RelativeLayout relprice;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final TextView textFlash2;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceOFF;

  @NonNull
  public final TextView textPriceOFFpercentage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topchiptext;

  /**
   * The fifteen arguments, root first, are matched by position with the call in bind. Swapping two
   * of the same type, such as textPrice and textPriceOFF, would still compile and would silently
   * mix up the fields.
   */
  private FlashDialogPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goldIcon,
      @NonNull View goldView, @NonNull RelativeLayout iconBg, @NonNull RelativeLayout maincardview,
      @NonNull CardView premiumcardImage, @NonNull CardView premiumcardview,
      @NonNull RelativeLayout relprice, @NonNull TextView textFlash, @NonNull TextView textFlash2,
      @NonNull TextView textPrice, @NonNull TextView textPriceOFF,
      @NonNull TextView textPriceOFFpercentage, @NonNull TextView textView,
      @NonNull TextView topchiptext) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.goldView = goldView;
    this.iconBg = iconBg;
    this.maincardview = maincardview;
    this.premiumcardImage = premiumcardImage;
    this.premiumcardview = premiumcardview;
    this.relprice = relprice;
    this.textFlash = textFlash;
    this.textFlash2 = textFlash2;
    this.textPrice = textPrice;
    this.textPriceOFF = textPriceOFF;
    this.textPriceOFFpercentage = textPriceOFFpercentage;
    this.textView = textView;
    this.topchiptext = topchiptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; a non-null parent only shapes layout params. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.flash_dialog_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, and all thirteen looked-up ids must sit among its
   * descendants. Ids such as gold_icon are spelled differently from the fields they fill, so a
   * rename must change the id line, not just the variable.
   */
  @NonNull
  public static FlashDialogPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.gold_view;
      View goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.iconBg;
      RelativeLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      // The lookup helper searches only the root's children and never matches the root, so a view
      // that is the root is taken by casting it directly. This cast also throws a
      // ClassCastException early, before the remaining lookups, if the root is not a
      // RelativeLayout.
      RelativeLayout maincardview = (RelativeLayout) rootView;

      id = R.id.premiumcardImage;
      CardView premiumcardImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardImage == null) {
        break missingId;
      }

      id = R.id.premiumcardview;
      CardView premiumcardview = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardview == null) {
        break missingId;
      }

      id = R.id.relprice;
      RelativeLayout relprice = ViewBindings.findChildViewById(rootView, id);
      if (relprice == null) {
        break missingId;
      }

      id = R.id.textFlash;
      TextView textFlash = ViewBindings.findChildViewById(rootView, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.textFlash2;
      TextView textFlash2 = ViewBindings.findChildViewById(rootView, id);
      if (textFlash2 == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceOFF;
      TextView textPriceOFF = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFF == null) {
        break missingId;
      }

      id = R.id.textPriceOFFpercentage;
      TextView textPriceOFFpercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFFpercentage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topchiptext;
      TextView topchiptext = ViewBindings.findChildViewById(rootView, id);
      if (topchiptext == null) {
        break missingId;
      }

      // rootView and maincardview are passed as the same object; the repeated cast cannot fail
      // here, because the earlier one already succeeded.
      return new FlashDialogPremiumBinding((RelativeLayout) rootView, goldIcon, goldView, iconBg,
          maincardview, premiumcardImage, premiumcardview, relprice, textFlash, textFlash2,
          textPrice, textPriceOFF, textPriceOFFpercentage, textView, topchiptext);
    }
    // At this point id holds the first lookup that returned null. For instance, if relprice is
    // absent, the message names relprice even when later views such as topchiptext exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
