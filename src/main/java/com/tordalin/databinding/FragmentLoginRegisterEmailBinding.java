/*
 * Binds the views of the fragment_login_register_email layout into one object. The inflate
 * overloads build the view tree from that resource and hand it to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one not found. Only when every
 * lookup succeeds does bind call the private constructor, so a binding exists only when all its
 * views are present.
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

/**
 * Instances are made only through bind, so each field below holds a view that was actually found
 * in the tree, and each is final and set once.
 */
public final class FragmentLoginRegisterEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself to fill this field, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout flContainer2;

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
  public final EditText mEditName;

  @NonNull
  public final LoginEditBgView mEditNameBg;

  @NonNull
  public final ImageView mEditNameImg;

  @NonNull
  public final EditText mEditPassword;

  @NonNull
  public final EditText mEditPassword2;

  @NonNull
  public final LoginEditBgView mEditPasswordBg;

  @NonNull
  public final LoginEditBgView mEditPasswordBg2;

  @NonNull
  public final ImageView mEditPasswordImg;

  @NonNull
  public final ImageView mEditPasswordImg2;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TitlePublicView mTitleView;

  private FragmentLoginRegisterEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer2, @NonNull LoginButtonBgView mBtnSignIn,
      @NonNull TextView mBtnSignInText, @NonNull EditText mEditEmail,
      @NonNull LoginEditBgView mEditEmailBg, @NonNull ImageView mEditEmailImg,
      @NonNull EditText mEditName, @NonNull LoginEditBgView mEditNameBg,
      @NonNull ImageView mEditNameImg, @NonNull EditText mEditPassword,
      @NonNull EditText mEditPassword2, @NonNull LoginEditBgView mEditPasswordBg,
      @NonNull LoginEditBgView mEditPasswordBg2, @NonNull ImageView mEditPasswordImg,
      @NonNull ImageView mEditPasswordImg2, @NonNull ImageView mImageView,
      @NonNull TitlePublicView mTitleView) {
    this.rootView = rootView;
    this.flContainer2 = flContainer2;
    this.mBtnSignIn = mBtnSignIn;
    this.mBtnSignInText = mBtnSignInText;
    this.mEditEmail = mEditEmail;
    this.mEditEmailBg = mEditEmailBg;
    this.mEditEmailImg = mEditEmailImg;
    this.mEditName = mEditName;
    this.mEditNameBg = mEditNameBg;
    this.mEditNameImg = mEditNameImg;
    this.mEditPassword = mEditPassword;
    this.mEditPassword2 = mEditPassword2;
    this.mEditPasswordBg = mEditPasswordBg;
    this.mEditPasswordBg2 = mEditPasswordBg2;
    this.mEditPasswordImg = mEditPasswordImg;
    this.mEditPasswordImg2 = mEditPasswordImg2;
    this.mImageView = mImageView;
    this.mTitleView = mTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static FragmentLoginRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false so that the addView below alone decides attachment. When attachToParent is true,
    // parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_login_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after any attachment, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, before any child lookup runs.
      LinearLayout flContainer2 = (LinearLayout) rootView;

      id = R.id.mBtnSignIn;
      // Each step stores the id first and then searches the views under the root for it. If a tree
      // lacked both mBtnSignIn and mEditName, id would still hold the mBtnSignIn id when the block
      // is left, so only the first missing view is reported.
      LoginButtonBgView mBtnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSignIn == null) {
        break missingId;
      }

      id = R.id.mBtnSignInText;
      TextView mBtnSignInText = ViewBindings.findChildViewById(rootView, id);
      if (mBtnSignInText == null) {
        break missingId;
      }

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

      id = R.id.mEditPassword;
      EditText mEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (mEditPassword == null) {
        break missingId;
      }

      id = R.id.mEditPassword2;
      EditText mEditPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPassword2 == null) {
        break missingId;
      }

      id = R.id.mEditPasswordBg;
      LoginEditBgView mEditPasswordBg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordBg == null) {
        break missingId;
      }

      id = R.id.mEditPasswordBg2;
      LoginEditBgView mEditPasswordBg2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordBg2 == null) {
        break missingId;
      }

      id = R.id.mEditPasswordImg;
      ImageView mEditPasswordImg = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordImg == null) {
        break missingId;
      }

      id = R.id.mEditPasswordImg2;
      ImageView mEditPasswordImg2 = ViewBindings.findChildViewById(rootView, id);
      if (mEditPasswordImg2 == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as flContainer2.
      return new FragmentLoginRegisterEmailBinding((LinearLayout) rootView, flContainer2, mBtnSignIn,
          mBtnSignInText, mEditEmail, mEditEmailBg, mEditEmailImg, mEditName, mEditNameBg,
          mEditNameImg, mEditPassword, mEditPassword2, mEditPasswordBg, mEditPasswordBg2,
          mEditPasswordImg, mEditPasswordImg2, mImageView, mTitleView);
    }
    // getResourceName turns the numeric id saved before the break into its full resource name,
    // ending in id/ and the entry, such as id/mEditName, so the message names the view instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; bind and both inflate overloads let
    // this unchecked exception propagate to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
