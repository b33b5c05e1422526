/*
 * Gives typed access to the views of the schedule-notification layout. inflate() builds the view
 * tree and hands its root to bind(), which looks up each required child by id and only then builds
 * the binding. bind() also works on a tree inflated elsewhere. It fails with an exception naming
 * the first id it cannot find, so every public field is non-null once an instance exists.
 * getRoot() returns the RelativeLayout that the fields were found under.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

/**
 * Holds the views of R.layout.activity_schedule_notification.
 */
public final class ActivityScheduleNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the view that every child below was looked
   * up from.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RelativeLayout clickEndMinus;

  @NonNull
  public final RelativeLayout clickEndPlus;

  @NonNull
  public final RelativeLayout clickHowMinus;

  @NonNull
  public final RelativeLayout clickHowPlus;

  @NonNull
  public final RelativeLayout clickStartMinus;

  @NonNull
  public final RelativeLayout clickStartPlus;

  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  /**
   * Private so that instances come only from bind(), after all fifteen views have been found.
   */
  private ActivityScheduleNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull RelativeLayout clickEndMinus,
      @NonNull RelativeLayout clickEndPlus, @NonNull RelativeLayout clickHowMinus,
      @NonNull RelativeLayout clickHowPlus, @NonNull RelativeLayout clickStartMinus,
      @NonNull RelativeLayout clickStartPlus, @NonNull LinearLayout layoutEnd,
      @NonNull LinearLayout layoutStart, @NonNull TextView tvEndTime,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clickEndMinus = clickEndMinus;
    this.clickEndPlus = clickEndPlus;
    this.clickHowMinus = clickHowMinus;
    this.clickHowPlus = clickHowPlus;
    this.clickStartMinus = clickStartMinus;
    this.clickStartPlus = clickStartPlus;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.tvEndTime = tvEndTime;
    this.tvErrorMessage = tvErrorMessage;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater ignores the root's layout_ attributes, so whoever adds the root
    // later supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout parameters
    // for the root, while adding the root is left to the check below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed, instead of repeating the throw fourteen times. Lookups run in
    // field order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clickEndMinus;
      RelativeLayout clickEndMinus = ViewBindings.findChildViewById(rootView, id);
      if (clickEndMinus == null) {
        break missingId;
      }

      id = R.id.clickEndPlus;
      RelativeLayout clickEndPlus = ViewBindings.findChildViewById(rootView, id);
      if (clickEndPlus == null) {
        break missingId;
      }

      id = R.id.clickHowMinus;
      RelativeLayout clickHowMinus = ViewBindings.findChildViewById(rootView, id);
      if (clickHowMinus == null) {
        break missingId;
      }

      id = R.id.clickHowPlus;
      RelativeLayout clickHowPlus = ViewBindings.findChildViewById(rootView, id);
      if (clickHowPlus == null) {
        break missingId;
      }

      id = R.id.clickStartMinus;
      RelativeLayout clickStartMinus = ViewBindings.findChildViewById(rootView, id);
      if (clickStartMinus == null) {
        break missingId;
      }

      id = R.id.clickStartPlus;
      RelativeLayout clickStartPlus = ViewBindings.findChildViewById(rootView, id);
      if (clickStartPlus == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      LinearLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityScheduleNotificationBinding((RelativeLayout) rootView, btnContinue,
          clickEndMinus, clickEndPlus, clickHowMinus, clickHowPlus, clickStartMinus, clickStartPlus,
          layoutEnd, layoutStart, tvEndTime, tvErrorMessage, tvStartTime, tvTitle, tvWordCount);
    }
    // Turns the numeric id into its resource name, for example
    // com.ixnonor.vocabulary:id/tvWordCount, so the message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
