/*
 * Gives typed access to the views of the activity_bg_play_set layout: three BgPlayBtnView
 * controls, an image, a title bar and an included layout, all under a RelativeLayout root. Both
 * inflate overloads inflate that layout and pass its root to bind, which is the only path that
 * builds an instance. bind resolves each child by id in a fixed order and throws on the first one
 * it cannot find, so a returned binding never holds a null field.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.BgPlayBtnView;
import com.tordalin.widget.TitlePublicView;

public final class ActivityBgPlaySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BgPlayBtnView mBatteryBtn;

  /**
   * An included layout kept as its own binding, so its inner views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final LayoutEmtBgBinding mBg;

  @NonNull
  public final ImageView mBgImgAll;

  @NonNull
  public final BgPlayBtnView mSaveElecBtn;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final BgPlayBtnView mWhiteListBtn;

  private ActivityBgPlaySetBinding(@NonNull RelativeLayout rootView,
      @NonNull BgPlayBtnView mBatteryBtn, @NonNull LayoutEmtBgBinding mBg,
      @NonNull ImageView mBgImgAll, @NonNull BgPlayBtnView mSaveElecBtn,
      @NonNull TitlePublicView mTitleView, @NonNull BgPlayBtnView mWhiteListBtn) {
    this.rootView = rootView;
    this.mBatteryBtn = mBatteryBtn;
    this.mBg = mBg;
    this.mBgImgAll = mBgImgAll;
    this.mSaveElecBtn = mSaveElecBtn;
    this.mTitleView = mTitleView;
    this.mWhiteListBtn = mWhiteListBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgPlaySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgPlaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, and with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_bg_play_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgPlaySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.mBatteryBtn;
      BgPlayBtnView mBatteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBatteryBtn == null) {
        break missingId;
      }

      id = R.id.mBg;
      View mBg = ViewBindings.findChildViewById(rootView, id);
      if (mBg == null) {
        break missingId;
      }
      // Any exception from LayoutEmtBgBinding.bind is not caught and leaves this method.
      LayoutEmtBgBinding binding_mBg = LayoutEmtBgBinding.bind(mBg);

      id = R.id.mBgImgAll;
      ImageView mBgImgAll = ViewBindings.findChildViewById(rootView, id);
      if (mBgImgAll == null) {
        break missingId;
      }

      id = R.id.mSaveElecBtn;
      BgPlayBtnView mSaveElecBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSaveElecBtn == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mWhiteListBtn;
      BgPlayBtnView mWhiteListBtn = ViewBindings.findChildViewById(rootView, id);
      if (mWhiteListBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child was
      // found.
      return new ActivityBgPlaySetBinding((RelativeLayout) rootView, mBatteryBtn, binding_mBg,
          mBgImgAll, mSaveElecBtn, mTitleView, mWhiteListBtn);
    }
    // id holds the last lookup tried, so only the first missing view, in the order above, is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
