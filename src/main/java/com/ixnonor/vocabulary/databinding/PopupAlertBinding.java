/*
 * Gives callers typed final fields for the views of the popup_alert layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves four required children by id and throws, naming the first missing id, if any is absent,
 * so a returned holder never has a null field.
 */
package com.ixnonor.vocabulary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.vocabulary.R;

public final class PopupAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertSubMessage;

  private PopupAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imageView8, @NonNull TextView tvAlertMessage,
      @NonNull TextView tvAlertSubMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageView8 = imageView8;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertSubMessage = tvAlertSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only shapes LayoutParams. addView below
    // attaches the view only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is btnClose, imageView8, tvAlertMessage, tvAlertSubMessage, so if
    // imageView8 and tvAlertSubMessage are both missing, the error names imageView8.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertSubMessage;
      TextView tvAlertSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSubMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new PopupAlertBinding((RelativeLayout) rootView, btnClose, imageView8, tvAlertMessage,
          tvAlertSubMessage);
    }
    // getResourceName yields the package:type/name form of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
