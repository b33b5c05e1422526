/*
 * Gives typed access to the views of the settings page layout, following the same
 * inflate-then-bind path. bind() finds the six clickable rows and the version text by id and
 * throws an exception naming the first one missing. Only then does it build an instance, so the
 * public fields are never null. The root is the RelativeLayout that the ids were searched under.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Holds the views of R.layout.activity_settings_page.
 */
public final class ActivitySettingsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickGetPremium;

  @NonNull
  public final RelativeLayout clickPrivacyPolicy;

  @NonNull
  public final RelativeLayout clickRateUs;

  @NonNull
  public final RelativeLayout clickSetReminder;

  @NonNull
  public final RelativeLayout clickTellfriend;

  @NonNull
  public final RelativeLayout clickTerms;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Private so that instances come only from bind(), after every view has been found.
   */
  private ActivitySettingsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickGetPremium, @NonNull RelativeLayout clickPrivacyPolicy,
      @NonNull RelativeLayout clickRateUs, @NonNull RelativeLayout clickSetReminder,
      @NonNull RelativeLayout clickTellfriend, @NonNull RelativeLayout clickTerms,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.clickGetPremium = clickGetPremium;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickRateUs = clickRateUs;
    this.clickSetReminder = clickSetReminder;
    this.clickTellfriend = clickTellfriend;
    this.clickTerms = clickTerms;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout_ attributes are dropped; the container that later
    // receives the root decides its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_page, parent, false);
    // attachToParent true needs a non-null parent, since the view is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id left at the id that
    // failed.
    missingId: {
      id = R.id.clickGetPremium;
      RelativeLayout clickGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickGetPremium == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      RelativeLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickRateUs;
      RelativeLayout clickRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickRateUs == null) {
        break missingId;
      }

      id = R.id.clickSetReminder;
      RelativeLayout clickSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (clickSetReminder == null) {
        break missingId;
      }

      id = R.id.clickTellfriend;
      RelativeLayout clickTellfriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellfriend == null) {
        break missingId;
      }

      id = R.id.clickTerms;
      RelativeLayout clickTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickTerms == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another root type fails this cast.
      return new ActivitySettingsPageBinding((RelativeLayout) rootView, clickGetPremium,
          clickPrivacyPolicy, clickRateUs, clickSetReminder, clickTellfriend, clickTerms,
          tvAppVersion);
    }
    // getResourceName yields a name such as com.ixnonor.vocabulary:id/clickTerms for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
