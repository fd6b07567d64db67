/*
 * Binds the views of the fragment_my_gift_card_agent_detail_give layout, whose root is a
 * LinearLayoutPadding, to the final fields of one object. The inflate overloads build the view
 * tree from that resource and pass it to bind. bind looks up twenty-one required children by id in
 * a fixed order, stops at the first one missing and throws with that view's resource name. Only
 * after every lookup succeeds does bind cast the root and call the private constructor, so a
 * constructed binding never holds a null view.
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
import com.tordalin.widget.LinearLayoutPadding;
import com.tordalin.widget.TitleViewNew;

/**
 * Every public field comes from its own id lookup among the root's descendants; the root itself
 * stays private and is reachable only through getRoot().
 */
public final class FragmentMyGiftCardAgentDetailGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutPadding rootView;

  @NonNull
  public final ImageView mCardBgImg;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mDateRemindTv;

  @NonNull
  public final TextView mDateTv;

  @NonNull
  public final TextView mEmailRemindTv;

  @NonNull
  public final TextView mEmailTv;

  @NonNull
  public final TextView mGivenDate;

  @NonNull
  public final ImageView mHeadImg;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mOrderIdRemindTv;

  @NonNull
  public final TextView mOrderIdTv;

  @NonNull
  public final TextView mPhoneRemindTv;

  @NonNull
  public final TextView mPhoneTv;

  /**
   * A LinearLayout found by id under the root, so it is a separate view from the root and from the
   * TextView fields.
   */
  @NonNull
  public final LinearLayout mRemarkLin;

  @NonNull
  public final TextView mRemarkRemindTv;

  @NonNull
  public final TextView mRemarkTv;

  @NonNull
  public final TextView mStatusRemindTv;

  @NonNull
  public final TextView mStatusTv;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final TitleViewNew mTitleView;

  @NonNull
  public final TextView mUserNameTv;

  /**
   * Assigns only; its parameter order after the root matches the field order, which is
   * alphabetical by id and is repeated in the lookups and in the constructor call at the end of
   * bind.
   */
  private FragmentMyGiftCardAgentDetailGiveBinding(@NonNull LinearLayoutPadding rootView,
      @NonNull ImageView mCardBgImg, @NonNull TextView mContentTv,
      @NonNull TextView mDateRemindTv, @NonNull TextView mDateTv,
      @NonNull TextView mEmailRemindTv, @NonNull TextView mEmailTv, @NonNull TextView mGivenDate,
      @NonNull ImageView mHeadImg, @NonNull TextView mNameTv, @NonNull TextView mOrderIdRemindTv,
      @NonNull TextView mOrderIdTv, @NonNull TextView mPhoneRemindTv, @NonNull TextView mPhoneTv,
      @NonNull LinearLayout mRemarkLin, @NonNull TextView mRemarkRemindTv,
      @NonNull TextView mRemarkTv, @NonNull TextView mStatusRemindTv, @NonNull TextView mStatusTv,
      @NonNull TextView mTitleTv, @NonNull TitleViewNew mTitleView,
      @NonNull TextView mUserNameTv) {
    this.rootView = rootView;
    this.mCardBgImg = mCardBgImg;
    this.mContentTv = mContentTv;
    this.mDateRemindTv = mDateRemindTv;
    this.mDateTv = mDateTv;
    this.mEmailRemindTv = mEmailRemindTv;
    this.mEmailTv = mEmailTv;
    this.mGivenDate = mGivenDate;
    this.mHeadImg = mHeadImg;
    this.mNameTv = mNameTv;
    this.mOrderIdRemindTv = mOrderIdRemindTv;
    this.mOrderIdTv = mOrderIdTv;
    this.mPhoneRemindTv = mPhoneRemindTv;
    this.mPhoneTv = mPhoneTv;
    this.mRemarkLin = mRemarkLin;
    this.mRemarkRemindTv = mRemarkRemindTv;
    this.mRemarkTv = mRemarkTv;
    this.mStatusRemindTv = mStatusRemindTv;
    this.mStatusTv = mStatusTv;
    this.mTitleTv = mTitleTv;
    this.mTitleView = mTitleView;
    this.mUserNameTv = mUserNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutPadding getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params derived from a
   * parent.
   */
  @NonNull
  public static FragmentMyGiftCardAgentDetailGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGiftCardAgentDetailGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that attachment happens only through the addView below,
    // while a non-null parent still supplies layout params for the root. Passing attachToParent as
    // true with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.fragment_my_gift_card_agent_detail_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyGiftCardAgentDetailGiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.mCardBgImg;
      // The lookups follow the same alphabetical order as the fields. The first null leaves its id
      // in id, so with both mDateTv and mPhoneTv absent the message names only mDateTv.
      ImageView mCardBgImg = ViewBindings.findChildViewById(rootView, id);
      if (mCardBgImg == null) {
        break missingId;
      }

      id = R.id.mContentTv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.mDateRemindTv;
      TextView mDateRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mDateRemindTv == null) {
        break missingId;
      }

      id = R.id.mDateTv;
      TextView mDateTv = ViewBindings.findChildViewById(rootView, id);
      if (mDateTv == null) {
        break missingId;
      }

      id = R.id.mEmailRemindTv;
      TextView mEmailRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mEmailRemindTv == null) {
        break missingId;
      }

      id = R.id.mEmailTv;
      TextView mEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (mEmailTv == null) {
        break missingId;
      }

      id = R.id.mGivenDate;
      TextView mGivenDate = ViewBindings.findChildViewById(rootView, id);
      if (mGivenDate == null) {
        break missingId;
      }

      id = R.id.mHeadImg;
      ImageView mHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (mHeadImg == null) {
        break missingId;
      }

      id = R.id.mNameTv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = R.id.mOrderIdRemindTv;
      TextView mOrderIdRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mOrderIdRemindTv == null) {
        break missingId;
      }

      id = R.id.mOrderIdTv;
      TextView mOrderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (mOrderIdTv == null) {
        break missingId;
      }

      id = R.id.mPhoneRemindTv;
      TextView mPhoneRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneRemindTv == null) {
        break missingId;
      }

      id = R.id.mPhoneTv;
      TextView mPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneTv == null) {
        break missingId;
      }

      id = R.id.mRemarkLin;
      LinearLayout mRemarkLin = ViewBindings.findChildViewById(rootView, id);
      if (mRemarkLin == null) {
        break missingId;
      }

      id = R.id.mRemarkRemindTv;
      TextView mRemarkRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mRemarkRemindTv == null) {
        break missingId;
      }

      id = R.id.mRemarkTv;
      TextView mRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (mRemarkTv == null) {
        break missingId;
      }

      id = R.id.mStatusRemindTv;
      TextView mStatusRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusRemindTv == null) {
        break missingId;
      }

      id = R.id.mStatusTv;
      TextView mStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleViewNew mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mUserNameTv;
      TextView mUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserNameTv == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one lookups pass. A tree that has every child but a
      // root that is not a LinearLayoutPadding therefore fails here with ClassCastException, not
      // with the missing-view message.
      return new FragmentMyGiftCardAgentDetailGiveBinding((LinearLayoutPadding) rootView, mCardBgImg,
          mContentTv, mDateRemindTv, mDateTv, mEmailRemindTv, mEmailTv, mGivenDate, mHeadImg,
          mNameTv, mOrderIdRemindTv, mOrderIdTv, mPhoneRemindTv, mPhoneTv, mRemarkLin,
          mRemarkRemindTv, mRemarkTv, mStatusRemindTv, mStatusTv, mTitleTv, mTitleView,
          mUserNameTv);
    }
    // Resolves the saved id to its full resource name, ending in id/ and the entry, for example
    // id/mHeadImg when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; bind and both inflate overloads let
    // this unchecked exception propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
