/*
 * Binds fragment_bind_new_phone to typed fields: a LinearLayout root and six required children.
 * These are the phone EditText with its LoginEditBgView and ImageView, a LoginButtonBgView, a
 * TitlePublicView and the area-code TextView. Callers either inflate the layout, which then calls
 * bind on its root, or call bind on a root they already have. bind checks the children in
 * declaration order and stops at the first missing one with a NullPointerException that names it.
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

public final class FragmentBindNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginButtonBgView mBtnConfirmBg;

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

  private FragmentBindNewPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButtonBgView mBtnConfirmBg, @NonNull EditText mEditPhone,
      @NonNull LoginEditBgView mEditPhoneBg, @NonNull ImageView mEditPhoneImg,
      @NonNull TitlePublicView mTitleView, @NonNull TextView mTvAreaCode) {
    this.rootView = rootView;
    this.mBtnConfirmBg = mBtnConfirmBg;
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
  public static FragmentBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the returned view is the layout's root; a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_bind_new_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null for this branch, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindNewPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Lookups run in this order; if several views are missing, only the first one reached is
      // reported.
      id = R.id.mBtnConfirmBg;
      LoginButtonBgView mBtnConfirmBg = ViewBindings.findChildViewById(rootView, id);
      if (mBtnConfirmBg == null) {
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

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentBindNewPhoneBinding((LinearLayout) rootView, mBtnConfirmBg, mEditPhone,
          mEditPhoneBg, mEditPhoneImg, mTitleView, mTvAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
