/*
 * Binds the open_vip_subscribe_popup layout, a RelativeLayout root with four TextViews. Inflating
 * through either overload and binding an existing view directly all reach bind, which resolves the
 * four children by id in a fixed order. A missing child stops the chain at once and raises a
 * NullPointerException carrying that child's resource name, so a partly filled binding is never
 * returned.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class OpenVipSubscribePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mConfirmBtn;

  @NonNull
  public final TextView mTitleContentTv1;

  @NonNull
  public final TextView mTitleContentTv2;

  @NonNull
  public final TextView mTitleTv;

  private OpenVipSubscribePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mConfirmBtn, @NonNull TextView mTitleContentTv1,
      @NonNull TextView mTitleContentTv2, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.mConfirmBtn = mConfirmBtn;
    this.mTitleContentTv1 = mTitleContentTv1;
    this.mTitleContentTv2 = mTitleContentTv2;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenVipSubscribePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenVipSubscribePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.open_vip_subscribe_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenVipSubscribePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With mTitleContentTv2 absent, the first two lookups succeed, id becomes
    // R.id.mTitleContentTv2, and the break skips the mTitleTv lookup entirely.
    missingId: {
      id = R.id.mConfirmBtn;
      TextView mConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmBtn == null) {
        break missingId;
      }

      id = R.id.mTitleContentTv1;
      TextView mTitleContentTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTitleContentTv1 == null) {
        break missingId;
      }

      id = R.id.mTitleContentTv2;
      TextView mTitleContentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mTitleContentTv2 == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast still requires a
      // RelativeLayout root.
      return new OpenVipSubscribePopupBinding((RelativeLayout) rootView, mConfirmBtn,
          mTitleContentTv1, mTitleContentTv2, mTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
