/*
 * bind looks up the close, login and visitor buttons of custom_popup in that order and builds the
 * binding only when all three exist. The first missing one is named by resource in a
 * NullPointerException, and a root that is not a LinearLayout throws ClassCastException. Both
 * inflate overloads end in bind.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

/**
 * Binding for custom_popup: the visitor's choice between logging in and paying as a visitor.
 */
public final class CustomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCloseBtn;

  @NonNull
  public final TextView mLoginBtn;

  @NonNull
  public final TextView mVisitorBtn;

  private CustomPopupBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView mCloseBtn,
      @NonNull TextView mLoginBtn,
      @NonNull TextView mVisitorBtn) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mLoginBtn = mLoginBtn;
    this.mVisitorBtn = mVisitorBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved until a container
   * adds the view.
   */
  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false plus a manual addView keeps the returned view as the layout root for bind;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id naming the missing button; the return inside means the
    // throw runs only on a miss.
    missingId: {
      id = R.id.mCloseBtn;
      ImageView mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mLoginBtn;
      TextView mLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLoginBtn == null) {
        break missingId;
      }

      id = R.id.mVisitorBtn;
      TextView mVisitorBtn = ViewBindings.findChildViewById(rootView, id);
      if (mVisitorBtn == null) {
        break missingId;
      }

      return new CustomPopupBinding((LinearLayout) rootView, mCloseBtn, mLoginBtn, mVisitorBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
