/*
 * Binds the language screen layout, whose root is a RelativeLayout, exposing six final child
 * views, among them a RadioGroup inside a ScrollView and a ProgressWheel from the materialish
 * progress library. inflate passes the new view to bind, which looks up card_view, lang_txt,
 * progress_wheel, radioGroup1, scrollView1 and textView in that order. bind returns the binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ixnonor.vocabulary.R;

/**
 * Each field is final and set by the private constructor, so callers can keep the references as
 * long as the view tree lives.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView langTxt;

  /**
   * Typed with the third-party ProgressWheel class, so the layout must declare that exact class
   * under progress_wheel for the lookup's result to fit this field.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are taken by position after the root and must follow the order used in bind.
   */
  private FragmentLanguageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView langTxt, @NonNull ProgressWheel progressWheel,
      @NonNull RadioGroup radioGroup1, @NonNull ScrollView scrollView1,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.langTxt = langTxt;
    this.progressWheel = progressWheel;
    this.radioGroup1 = radioGroup1;
    this.scrollView1 = scrollView1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the view is attached afterwards, and only
    // when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout with all six ids among its descendants. A lookup that finds
   * a view of another type under one of these ids does not return null, so no NullPointerException
   * names that id.
   */
  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Some ids are snake_case (card_view, lang_txt, progress_wheel) while their fields are
      // camelCase, so renaming a field does not touch the id it is looked up by.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lang_txt;
      TextView langTxt = ViewBindings.findChildViewById(rootView, id);
      if (langTxt == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded; the root cast throws a ClassCastException if
      // the root is another type.
      return new FragmentLanguageBinding((RelativeLayout) rootView, cardView, langTxt,
          progressWheel, radioGroup1, scrollView1, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
