/*
 * Binds the fragment_login layout, whose sign-in form has email, phone and two password inputs,
 * each built from an EditText, a LoginEditBgView and an ImageView, plus sign-in, forgot-password,
 * change-way and register controls. The root view itself is also exposed as flContainer2, so 23
 * child views are found by id and one is taken from the root. The inflate methods inflate the
 * layout and delegate to bind. bind checks each child in a fixed order and throws at the first
 * missing one, so a binding is never created with null fields.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.LoginButtonBgView;
import com.tordalin.widget.LoginEditBgView;
import com.tordalin.widget.TitlePublicView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same object as flContainer2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so it and getRoot() refer to one
   * view.
   */
  @NonNull
  public final LinearLayout flContainer2;

  @NonNull
  public final ImageView mBtnChangeImg;

  @NonNull
  public final TextView mBtnChangePhone;

  @NonNull
  public final RelativeLayout mBtnChangeWay;

  @NonNull
  public final TextView mBtnForgetPassword;

  @NonNull
  public final LoginButtonBgView mBtnSignIn;

  @NonNull
  public final TextView mBtnSignInText;

  @NonNull
  public final EditText mEditEmail;

  @NonNull
  public final LoginEditBgView mEditEmailBg;

  @NonNull
  public final ImageView mEditEmailImg;

  @NonNull
  public final EditText mEditPasswordEmail;

  @NonNull
  public final LoginEditBgView mEditPasswordEmailBg;

  @NonNull
  public final ImageView mEditPasswordEmailImg;

  @NonNull
  public final EditText mEditPasswordPhone;

  @NonNull
  public final LoginEditBgView mEditPasswordPhoneBg;

  @NonNull
  public final ImageView mEditPasswordPhoneImg;

  @NonNull
  public final EditText mEditPhone;

  @NonNull
  public final LoginEditBgView mEditPhoneBg;

  @NonNull
  public final ImageView mEditPhoneImg;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mRegisterText;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final TextView mTvAreaCode;

  /**
   * Private; bind is its only caller and passes the cast root twice, as rootView and as
   * flContainer2.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flContainer2,
      @NonNull ImageView mBtnChangeImg, @NonNull TextView mBtnChangePhone,
      @NonNull RelativeLayout mBtnChangeWay, @NonNull TextView mBtnForgetPassword,
      @NonNull LoginButtonBgView mBtnSignIn, @NonNull TextView mBtnSignInText,
      @NonNull EditText mEditEmail, @NonNull LoginEditBgView mEditEmailBg,
      @NonNull ImageView mEditEmailImg, @NonNull EditText mEditPasswordEmail,
      @NonNull LoginEditBgView mEditPasswordEmailBg, @NonNull ImageView mEditPasswordEmailImg,
      @NonNull EditText mEditPasswordPhone, @NonNull LoginEditBgView mEditPasswordPhoneBg,
      @NonNull ImageView mEditPasswordPhoneImg, @NonNull EditText mEditPhone,
      @NonNull LoginEditBgView mEditPhoneBg, @NonNull ImageView mEditPhoneImg,
      @NonNull ImageView mImageView, @NonNull TextView mRegisterText,
      @NonNull TitlePublicView mTitleView, @NonNull TextView mTvAreaCode) {
    this.rootView = rootView;
    this.flContainer2 = flContainer2;
    this.mBtnChangeImg = mBtnChangeImg;
    this.mBtnChangePhone = mBtnChangePhone;
    this.mBtnChangeWay = mBtnChangeWay;
    this.mBtnForgetPassword = mBtnForgetPassword;
    this.mBtnSignIn = mBtnSignIn;
    this.mBtnSignInText = mBtnSignInText;
    this.mEditEmail = mEditEmail;
    this.mEditEmailBg = mEditEmailBg;
    this.mEditEmailImg = mEditEmailImg;
    this.mEditPasswordEmail = mEditPasswordEmail;
    this.mEditPasswordEmailBg = mEditPasswordEmailBg;
    this.mEditPasswordEmailImg = mEditPasswordEmailImg;
    this.mEditPasswordPhone = mEditPasswordPhone;
    this.mEditPasswordPhoneBg = mEditPasswordPhoneBg;
    this.mEditPasswordPhoneImg = mEditPasswordPhoneImg;
    this.mEditPhone = mEditPhone;
    this.mEditPhoneBg = mEditPhoneBg;
    this.mEditPhoneImg = mEditPhoneImg;
    this.mImageView = mImageView;
    this.mRegisterText = mRegisterText;
    this.mTitleView = mTitleView;
    this.mTvAreaCode = mTvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time; attaching is done explicitly
    // below, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // The break statements inside this block jump to the throw below, with id set to the view that
    // was not found.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check; id has not been assigned yet at this
      // point, but the exception leaves the method.
      LinearLayout flContainer2 = (LinearLayout) rootView;
      // Lookups start here; each one assigns id first so that the throw below can report it.
      id = R.id.mBtnChangeImg;
      ImageView mBtnChangeImg = ViewBindings.findChildViewById(rootView, id);
      if (mBtnChangeImg == null) {
        break missingId;
      }

      id = R.id.mBtnChangePhone;
      TextView mBtnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (mBtnChangePhone == null) {
        break missingId;
      }

      id = R.id.mBtnChangeWay;
      RelativeLayout mBtnChangeWay = ViewBindings.findChildViewById(rootView, id);
      if (mBtnChangeWay == null) {
        break missingId;
      }

      id = R.id.mBtnForgetPassword;
      TextView mBtnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (mBtnForgetPassword == null) {
        break missingId;
      }

      id = R.id.mBtnSignIn;
      LoginButtonBgView mBtnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSignIn == null) {
        break missingId;
      }

      id = R.id.mBtnSignInText;
      TextView mBtnSignInText = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSignInText == null) {
        break missingId;
      }

      // The email, email-password, phone-password and phone groups each need all three of their
      // views; a layout without any one of them fails bind even if the screen never uses that
      // group.
      id = R.id.mEditEmail;
      EditText mEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEditEmail == null) {
        break missingId;
      }

      id = R.id.mEditEmailBg;
      LoginEditBgView mEditEmailBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditEmailBg == null) {
        break missingId;
      }

      id = R.id.mEditEmailImg;
      ImageView mEditEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditEmailImg == null) {
        break missingId;
      }

      id = R.id.mEditPasswordEmail;
      EditText mEditPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordEmail == null) {
        break missingId;
      }

      id = R.id.mEditPasswordEmailBg;
      LoginEditBgView mEditPasswordEmailBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordEmailBg == null) {
        break missingId;
      }

      id = R.id.mEditPasswordEmailImg;
      ImageView mEditPasswordEmailImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordEmailImg == null) {
        break missingId;
      }

      id = R.id.mEditPasswordPhone;
      EditText mEditPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordPhone == null) {
        break missingId;
      }

      id = R.id.mEditPasswordPhoneBg;
      LoginEditBgView mEditPasswordPhoneBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordPhoneBg == null) {
        break missingId;
      }

      id = R.id.mEditPasswordPhoneImg;
      ImageView mEditPasswordPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordPhoneImg == null) {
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

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mRegisterText;
      TextView mRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (mRegisterText == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      // Last check: construction happens only after this lookup and every one above it succeed.
      id = R.id.mTvAreaCode;
      TextView mTvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (mTvAreaCode == null) {
        break missingId;
      }

      // The same root is passed twice after the same cast, so rootView and flContainer2 are always
      // identical.
      return new FragmentLoginBinding((LinearLayout) rootView, flContainer2, mBtnChangeImg,
          mBtnChangePhone, mBtnChangeWay, mBtnForgetPassword, mBtnSignIn, mBtnSignInText, mEditEmail,
          mEditEmailBg, mEditEmailImg, mEditPasswordEmail, mEditPasswordEmailBg, mEditPasswordEmailImg,
          mEditPasswordPhone, mEditPasswordPhoneBg, mEditPasswordPhoneImg, mEditPhone, mEditPhoneBg,
          mEditPhoneImg, mImageView, mRegisterText, mTitleView, mTvAreaCode);
    }
    // Reports only the first missing view in lookup order; for example, if both mEditPhone and
    // mImageView are absent, the message names mEditPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
