/*
 * Inflates open_vip_finish_popup and exposes its confirm button and title text as typed fields.
 * Callers use either inflate overload or bind an existing view, and all three paths end in bind.
 * bind requires both children by id and otherwise throws with the missing id's resource name.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

/**
 * Binding for open_vip_finish_popup: the "VIP opened" confirmation.
 */
public final class OpenVipFinishPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mConfirmBtn;

  @NonNull
  public final TextView mTitleTv;

  private OpenVipFinishPopupBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView mConfirmBtn,
      @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.mConfirmBtn = mConfirmBtn;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenVipFinishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent: the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenVipFinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_vip_finish_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenVipFinishPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is mConfirmBtn, then mTitleTv. The first null breaks out of this block with id
    // still set to that view, so only one missing id is ever reported.
    missingId: {
      id = R.id.mConfirmBtn;
      TextView mConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmBtn == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      return new OpenVipFinishPopupBinding((LinearLayout) rootView, mConfirmBtn, mTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
