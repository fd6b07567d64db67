/*
 * Holds typed references to the views of the fragment_check_phone layout, so callers reach them
 * without repeated id lookups. Callers either use one of the two inflate methods, both of which
 * end in bind, or pass an already inflated view to bind directly. bind resolves all nine children
 * by id in a fixed order and builds the holder only when every one is found; otherwise it throws,
 * naming the first missing id.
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

public final class FragmentCheckPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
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
  public final TextView mEditPhone;

  @NonNull
  public final LoginEditBgView mEditPhoneBg;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final TextView mTvAreaCode;

  /**
   * Private, so instances come only from bind, which checks every view for null before calling
   * here.
   */
  private FragmentCheckPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButtonBgView mBtnConfirmBg, @NonNull TextView mBtnSendCode,
      @NonNull EditText mEditCode, @NonNull LoginEditBgView mEditCodeBg,
      @NonNull ImageView mEditCodeImg, @NonNull TextView mEditPhone,
      @NonNull LoginEditBgView mEditPhoneBg, @NonNull TitlePublicView mTitleView,
      @NonNull TextView mTvAreaCode) {
    this.rootView = rootView;
    this.mBtnConfirmBg = mBtnConfirmBg;
    this.mBtnSendCode = mBtnSendCode;
    this.mEditCode = mEditCode;
    this.mEditCodeBg = mEditCodeBg;
    this.mEditCodeImg = mEditCodeImg;
    this.mEditPhone = mEditPhone;
    this.mEditPhoneBg = mEditPhoneBg;
    this.mTitleView = mTitleView;
    this.mTvAreaCode = mTvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params, and
    // attaching happens separately below; if attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so the first null breaks out with id still
    // holding that view's id, and later views are never looked up.
    missingId: {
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
      TextView mEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (mEditPhone == null) {
        break missingId;
      }

      id = R.id.mEditPhoneBg;
      LoginEditBgView mEditPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPhoneBg == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCheckPhoneBinding((LinearLayout) rootView, mBtnConfirmBg, mBtnSendCode,
          mEditCode, mEditCodeBg, mEditCodeImg, mEditPhone, mEditPhoneBg, mTitleView, mTvAreaCode);
    }
    // getResourceName turns the numeric id into its full resource name for the message; no partial
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
