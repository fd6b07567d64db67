/*
 * Binds the fragment_login_first layout, a form with a name field, two password fields, a sign-in
 * button with its label, and a jump button. Its root is the custom LinearLayoutPadding, and
 * getRoot returns that type. The inflate methods inflate the layout and pass the root to bind, and
 * callers may also bind an existing view. bind finds each of the twelve children by id in order
 * and throws at the first one missing, so every public field of a built binding is non-null.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.LinearLayoutPadding;
import com.tordalin.widget.LoginButtonBgView;
import com.tordalin.widget.LoginEditBgView;

public final class FragmentLoginFirstBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutPadding so that getRoot can return the root without a cast at the call
   * site.
   */
  @NonNull
  private final LinearLayoutPadding rootView;

  @NonNull
  public final LoginButtonBgView mBtnSignIn;

  @NonNull
  public final TextView mBtnSignInText;

  @NonNull
  public final EditText mEditName;

  @NonNull
  public final LoginEditBgView mEditNameBg;

  @NonNull
  public final ImageView mEditNameImg;

  @NonNull
  public final EditText mEditPassword1;

  @NonNull
  public final EditText mEditPassword2;

  @NonNull
  public final LoginEditBgView mEditPasswordBg1;

  @NonNull
  public final LoginEditBgView mEditPasswordBg2;

  @NonNull
  public final ImageView mEditPasswordImg1;

  @NonNull
  public final ImageView mEditPasswordImg2;

  @NonNull
  public final TextView mJumpBtn;

  /**
   * Reached only from bind, after all twelve lookups have succeeded.
   */
  private FragmentLoginFirstBinding(@NonNull LinearLayoutPadding rootView,
      @NonNull LoginButtonBgView mBtnSignIn, @NonNull TextView mBtnSignInText,
      @NonNull EditText mEditName, @NonNull LoginEditBgView mEditNameBg,
      @NonNull ImageView mEditNameImg, @NonNull EditText mEditPassword1,
      @NonNull EditText mEditPassword2, @NonNull LoginEditBgView mEditPasswordBg1,
      @NonNull LoginEditBgView mEditPasswordBg2, @NonNull ImageView mEditPasswordImg1,
      @NonNull ImageView mEditPasswordImg2, @NonNull TextView mJumpBtn) {
    this.rootView = rootView;
    this.mBtnSignIn = mBtnSignIn;
    this.mBtnSignInText = mBtnSignInText;
    this.mEditName = mEditName;
    this.mEditNameBg = mEditNameBg;
    this.mEditNameImg = mEditNameImg;
    this.mEditPassword1 = mEditPassword1;
    this.mEditPassword2 = mEditPassword2;
    this.mEditPasswordBg1 = mEditPasswordBg1;
    this.mEditPasswordBg2 = mEditPasswordBg2;
    this.mEditPasswordImg1 = mEditPasswordImg1;
    this.mEditPasswordImg2 = mEditPasswordImg2;
    this.mJumpBtn = mJumpBtn;
  }

  @Override
  @NonNull
  public LinearLayoutPadding getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only provides layout params; the root is then
    // added by hand if requested, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the view that failed.
    missingId: {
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

      id = R.id.mEditName;
      EditText mEditName = ViewBindings.findChildViewById(rootView, id);
      if (mEditName == null) {
        break missingId;
      }

      id = R.id.mEditNameBg;
      LoginEditBgView mEditNameBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditNameBg == null) {
        break missingId;
      }

      id = R.id.mEditNameImg;
      ImageView mEditNameImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditNameImg == null) {
        break missingId;
      }

      // The two password fields, backgrounds and images have separate ids suffixed 1 and 2, and
      // all six must be present.
      id = R.id.mEditPassword1;
      EditText mEditPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPassword1 == null) {
        break missingId;
      }

      id = R.id.mEditPassword2;
      EditText mEditPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPassword2 == null) {
        break missingId;
      }

      id = R.id.mEditPasswordBg1;
      LoginEditBgView mEditPasswordBg1 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordBg1 == null) {
        break missingId;
      }

      id = R.id.mEditPasswordBg2;
      LoginEditBgView mEditPasswordBg2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordBg2 == null) {
        break missingId;
      }

      id = R.id.mEditPasswordImg1;
      ImageView mEditPasswordImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordImg1 == null) {
        break missingId;
      }

      id = R.id.mEditPasswordImg2;
      ImageView mEditPasswordImg2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordImg2 == null) {
        break missingId;
      }

      id = R.id.mJumpBtn;
      TextView mJumpBtn = ViewBindings.findChildViewById(rootView, id);
      if (mJumpBtn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for any view that is not a LinearLayoutPadding.
      return new FragmentLoginFirstBinding((LinearLayoutPadding) rootView, mBtnSignIn,
          mBtnSignInText, mEditName, mEditNameBg, mEditNameImg, mEditPassword1, mEditPassword2,
          mEditPasswordBg1, mEditPasswordBg2, mEditPasswordImg1, mEditPasswordImg2, mJumpBtn);
    }
    // Turns the failing id into its resource name for the exception message; a missing view always
    // ends bind with this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
