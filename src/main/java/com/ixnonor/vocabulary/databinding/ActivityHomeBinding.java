/*
 * Wraps the views of the activity_home layout in final fields so callers reach them without
 * repeated lookups. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind resolves eleven descendants by ID in a fixed order,
 * throwing on the first one absent, and takes rootLayout from the root itself. A constructed
 * instance therefore holds no null field, and rootLayout is the same view getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSwitchToAll;

  @NonNull
  public final RelativeLayout clickCategory;

  @NonNull
  public final RelativeLayout clickPremium;

  @NonNull
  public final RelativeLayout clickSettings;

  @NonNull
  public final RelativeLayout clickTheme;

  @NonNull
  public final ImageView imgBgTheme;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final RecyclerView rcViewCards;

  /**
   * Same object as rootView rather than a separate descendant, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNoDataMsg;

  /**
   * Stores the references unchecked, relying on bind having found each one. Many neighbouring
   * parameters are RelativeLayout, so a reordering would still compile but bind the wrong views.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSwitchToAll,
      @NonNull RelativeLayout clickCategory, @NonNull RelativeLayout clickPremium,
      @NonNull RelativeLayout clickSettings, @NonNull RelativeLayout clickTheme,
      @NonNull ImageView imgBgTheme, @NonNull LinearLayout layoutActions,
      @NonNull RelativeLayout layoutNoData, @NonNull RecyclerView rcViewCards,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.btnSwitchToAll = btnSwitchToAll;
    this.clickCategory = clickCategory;
    this.clickPremium = clickPremium;
    this.clickSettings = clickSettings;
    this.clickTheme = clickTheme;
    this.imgBgTheme = imgBgTheme;
    this.layoutActions = layoutActions;
    this.layoutNoData = layoutNoData;
    this.rcViewCards = rcViewCards;
    this.rootLayout = rootLayout;
    this.tvCategory = tvCategory;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout_ attributes and
    // is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the parent supplies layout params, and the
    // returned view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the exception comes after
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reset before each lookup and the checks run in field order; if rcViewCards and
      // tvNoDataMsg are both missing, only rcViewCards is reported.
      id = R.id.btnSwitchToAll;
      Button btnSwitchToAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToAll == null) {
        break missingId;
      }

      id = R.id.clickCategory;
      RelativeLayout clickCategory = ViewBindings.findChildViewById(rootView, id);
      if (clickCategory == null) {
        break missingId;
      }

      id = R.id.clickPremium;
      RelativeLayout clickPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickPremium == null) {
        break missingId;
      }

      id = R.id.clickSettings;
      RelativeLayout clickSettings = ViewBindings.findChildViewById(rootView, id);
      if (clickSettings == null) {
        break missingId;
      }

      id = R.id.clickTheme;
      RelativeLayout clickTheme = ViewBindings.findChildViewById(rootView, id);
      if (clickTheme == null) {
        break missingId;
      }

      id = R.id.imgBgTheme;
      ImageView imgBgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTheme == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcViewCards;
      RecyclerView rcViewCards = ViewBindings.findChildViewById(rootView, id);
      if (rcViewCards == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be null. A root that is not a
      // RelativeLayout throws ClassCastException here, before tvCategory and tvNoDataMsg are
      // searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The same root object is passed twice, once
      // as rootView and once as rootLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, btnSwitchToAll, clickCategory,
          clickPremium, clickSettings, clickTheme, imgBgTheme, layoutActions, layoutNoData,
          rcViewCards, rootLayout, tvCategory, tvNoDataMsg);
    }
    // Gives a name such as package:id/tvNoDataMsg for the message. getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
