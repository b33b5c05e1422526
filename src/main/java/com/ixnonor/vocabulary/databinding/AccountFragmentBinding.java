/*
 * Wraps the views of the account_fragment layout so callers reach each one through a final field
 * instead of looking it up again. A binding comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a view tree that already exists. bind
 * resolves every required view in a fixed order. It then either constructs the binding with all of
 * them or throws, naming the first one it could not find, so a constructed instance never holds a
 * null field. The root must be a RelativeLayout, and getRoot returns that same object.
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

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AppVersion;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final RelativeLayout clickHelpAndSupport;

  @NonNull
  public final RelativeLayout clickMyReports;

  @NonNull
  public final RelativeLayout clickPrivacyPoli;

  @NonNull
  public final RelativeLayout clickShareApp;

  @NonNull
  public final RelativeLayout clickTermsofUse;

  @NonNull
  public final RelativeLayout clickViewLoggedIn;

  @NonNull
  public final RelativeLayout clickrateUs;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView imag45464222;

  @NonNull
  public final ImageView imageVie4w142422;

  @NonNull
  public final ImageView imageVie4w1424226;

  @NonNull
  public final ImageView imageVie4w142422sd6;

  @NonNull
  public final ImageView imageView14245464222;

  @NonNull
  public final ImageView img345;

  @NonNull
  public final ImageView img345w;

  @NonNull
  public final ImageView imghelpsupport;

  @NonNull
  public final RelativeLayout lifesumclick;

  @NonNull
  public final LinearLayout notLoggedIn;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final LinearLayout topLine1;

  @NonNull
  public final TextView tv001;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The constructor does no checking of its own and just stores the references.
   */
  private AccountFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView AppVersion,
      @NonNull Button buttonLogin, @NonNull RelativeLayout clickHelpAndSupport,
      @NonNull RelativeLayout clickMyReports, @NonNull RelativeLayout clickPrivacyPoli,
      @NonNull RelativeLayout clickShareApp, @NonNull RelativeLayout clickTermsofUse,
      @NonNull RelativeLayout clickViewLoggedIn, @NonNull RelativeLayout clickrateUs,
      @NonNull LinearLayout footer, @NonNull ImageView imag45464222,
      @NonNull ImageView imageVie4w142422, @NonNull ImageView imageVie4w1424226,
      @NonNull ImageView imageVie4w142422sd6, @NonNull ImageView imageView14245464222,
      @NonNull ImageView img345, @NonNull ImageView img345w, @NonNull ImageView imghelpsupport,
      @NonNull RelativeLayout lifesumclick, @NonNull LinearLayout notLoggedIn,
      @NonNull TextView textView13, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull LinearLayout topLine1, @NonNull TextView tv001) {
    this.rootView = rootView;
    this.AppVersion = AppVersion;
    this.buttonLogin = buttonLogin;
    this.clickHelpAndSupport = clickHelpAndSupport;
    this.clickMyReports = clickMyReports;
    this.clickPrivacyPoli = clickPrivacyPoli;
    this.clickShareApp = clickShareApp;
    this.clickTermsofUse = clickTermsofUse;
    this.clickViewLoggedIn = clickViewLoggedIn;
    this.clickrateUs = clickrateUs;
    this.footer = footer;
    this.imag45464222 = imag45464222;
    this.imageVie4w142422 = imageVie4w142422;
    this.imageVie4w1424226 = imageVie4w1424226;
    this.imageVie4w142422sd6 = imageVie4w142422sd6;
    this.imageView14245464222 = imageView14245464222;
    this.img345 = img345;
    this.img345w = img345w;
    this.imghelpsupport = imghelpsupport;
    this.lifesumclick = lifesumclick;
    this.notLoggedIn = notLoggedIn;
    this.textView13 = textView13;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.topLine1 = topLine1;
    this.tv001 = tv001;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from the root's layout_
    // attributes, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. Inflating with the parent but without
    // attaching lets the inflater build layout params from that parent while still returning the
    // layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the view has been added, so if a required view is missing, the exception
    // comes after the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the ID that
      // failed. The checks run in field order, so if both clickMyReports and footer are missing,
      // only clickMyReports is reported.
      id = R.id.AppVersion;
      // findChildViewById returns null rather than throwing when no view has the ID. Its generic
      // result is cast to the declared type on assignment, so a view with the right ID but a
      // different class fails here with ClassCastException.
      TextView AppVersion = ViewBindings.findChildViewById(rootView, id);
      if (AppVersion == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.clickHelpAndSupport;
      RelativeLayout clickHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (clickHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.clickMyReports;
      RelativeLayout clickMyReports = ViewBindings.findChildViewById(rootView, id);
      if (clickMyReports == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPoli;
      RelativeLayout clickPrivacyPoli = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPoli == null) {
        break missingId;
      }

      id = R.id.clickShareApp;
      RelativeLayout clickShareApp = ViewBindings.findChildViewById(rootView, id);
      if (clickShareApp == null) {
        break missingId;
      }

      id = R.id.clickTermsofUse;
      RelativeLayout clickTermsofUse = ViewBindings.findChildViewById(rootView, id);
      if (clickTermsofUse == null) {
        break missingId;
      }

      id = R.id.clickViewLoggedIn;
      RelativeLayout clickViewLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (clickViewLoggedIn == null) {
        break missingId;
      }

      id = R.id.clickrateUs;
      RelativeLayout clickrateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickrateUs == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imag45464222;
      ImageView imag45464222 = ViewBindings.findChildViewById(rootView, id);
      if (imag45464222 == null) {
        break missingId;
      }

      id = R.id.imageVie4w142422;
      ImageView imageVie4w142422 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie4w142422 == null) {
        break missingId;
      }

      id = R.id.imageVie4w1424226;
      ImageView imageVie4w1424226 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie4w1424226 == null) {
        break missingId;
      }

      id = R.id.imageVie4w142422sd6;
      ImageView imageVie4w142422sd6 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie4w142422sd6 == null) {
        break missingId;
      }

      id = R.id.imageView14245464222;
      ImageView imageView14245464222 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14245464222 == null) {
        break missingId;
      }

      id = R.id.img345;
      ImageView img345 = ViewBindings.findChildViewById(rootView, id);
      if (img345 == null) {
        break missingId;
      }

      id = R.id.img345w;
      ImageView img345w = ViewBindings.findChildViewById(rootView, id);
      if (img345w == null) {
        break missingId;
      }

      id = R.id.imghelpsupport;
      ImageView imghelpsupport = ViewBindings.findChildViewById(rootView, id);
      if (imghelpsupport == null) {
        break missingId;
      }

      id = R.id.lifesumclick;
      RelativeLayout lifesumclick = ViewBindings.findChildViewById(rootView, id);
      if (lifesumclick == null) {
        break missingId;
      }

      id = R.id.notLoggedIn;
      LinearLayout notLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedIn == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.topLine1;
      LinearLayout topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.tv001;
      TextView tv001 = ViewBindings.findChildViewById(rootView, id);
      if (tv001 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. Arguments must follow the
      // constructor's parameter order, and many neighbours share a type, so a swap would still
      // compile and would bind the wrong views.
      return new AccountFragmentBinding((RelativeLayout) rootView, AppVersion, buttonLogin,
          clickHelpAndSupport, clickMyReports, clickPrivacyPoli, clickShareApp, clickTermsofUse,
          clickViewLoggedIn, clickrateUs, footer, imag45464222, imageVie4w142422,
          imageVie4w1424226, imageVie4w142422sd6, imageView14245464222, img345, img345w,
          imghelpsupport, lifesumclick, notLoggedIn, textView13, textView20, textView21, topLine1,
          tv001);
    }
    // Turns the failed ID into its full resource name, of the form package:id/entry; a missing
    // footer gives a name ending in :id/footer. getResourceName itself throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise, and the message ends with
    // the resource name so the missing view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
