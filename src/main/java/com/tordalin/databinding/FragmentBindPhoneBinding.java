/*
 * Binds the fragment_bind_phone layout, which has ten required views under a LinearLayout root.
 * There are two inputs, phone and code, each made of an EditText, a LoginEditBgView and an
 * ImageView. The rest are a send-code TextView, a LoginButtonBgView, a TitlePublicView and the
 * area-code TextView. inflate produces the tree and calls bind on its root. bind resolves the ten
 * children by id one after another, then either builds the binding with all of them or throws at
 * the first absent one.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.LoginButtonBgView;
import com.tordalin.widget.LoginEditBgView;
import com.tordalin.widget.TitlePublicView;

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButtonBgView mBtnConfirmBg;

  @NonNull
  public final TextView mBtnSendCode;

  @NonNull
  public final EditText mEditCode;

  @NonNull
  public final LoginEditBgView mEditCodeBg;

  @NonNull
  public final ImageView mEditCodeImg;

  @NonNull
  public final EditText mEditPhone;

  @NonNull
  public final LoginEditBgView mEditPhoneBg;

  @NonNull
  public final ImageView mEditPhoneImg;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final TextView mTvAreaCode;

  /**
   * Ten views plus the root; the argument order must match the call in bind, since several
   * parameters share a type (mEditCode and mEditPhone are both EditText) and a swap would still
   * compile.
   */
  private FragmentBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButtonBgView mBtnConfirmBg, @NonNull TextView mBtnSendCode,
      @NonNull EditText mEditCode, @NonNull LoginEditBgView mEditCodeBg,
      @NonNull ImageView mEditCodeImg, @NonNull EditText mEditPhone,
      @NonNull LoginEditBgView mEditPhoneBg, @NonNull ImageView mEditPhoneImg,
      @NonNull TitlePublicView mTitleView, @NonNull TextView mTvAreaCode) {
    this.rootView = rootView;
    this.mBtnConfirmBg = mBtnConfirmBg;
    this.mBtnSendCode = mBtnSendCode;
    this.mEditCode = mEditCode;
    this.mEditCodeBg = mEditCodeBg;
    this.mEditCodeImg = mEditCodeImg;
    this.mEditPhone = mEditPhone;
    this.mEditPhoneBg = mEditPhoneBg;
    this.mEditPhoneImg = mEditPhoneImg;
    this.mTitleView = mTitleView;
    this.mTvAreaCode = mTvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent, which bind needs; attaching
    // is left to addView.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Checked first, so a layout missing both this view and a later one reports this one.
      id = R.id.mBtnConfirmBg;
      LoginButtonBgView mBtnConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (mBtnConfirmBg == null) {
        break missingId;
      }

      id = R.id.mBtnSendCode;
      TextView mBtnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSendCode == null) {
        break missingId;
      }

      id = R.id.mEditCode;
      EditText mEditCode = ViewBindings.findChildViewById(rootView, id);
      if (mEditCode == null) {
        break missingId;
      }

      id = R.id.mEditCodeBg;
      LoginEditBgView mEditCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditCodeBg == null) {
        break missingId;
      }

      id = R.id.mEditCodeImg;
      ImageView mEditCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditCodeImg == null) {
        break missingId;
      }

      id = R.id.mEditPhone;
      EditText mEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (mEditPhone == null) {
        break missingId;
      }

      id = R.id.mEditPhoneBg;
      LoginEditBgView mEditPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPhoneBg == null) {
        break missingId;
      }

      id = R.id.mEditPhoneImg;
      ImageView mEditPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPhoneImg == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mTvAreaCode;
      TextView mTvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvAreaCode == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentBindPhoneBinding((LinearLayout) rootView, mBtnConfirmBg, mBtnSendCode,
          mEditCode, mEditCodeBg, mEditCodeImg, mEditPhone, mEditPhoneBg, mEditPhoneImg, mTitleView,
          mTvAreaCode);
    }
    // id is left at the failed lookup, and getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
