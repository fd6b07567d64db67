/*
 * Wraps the fragment_my_gift_card_detail_give layout as typed references to twenty views under a
 * LinearLayoutPadding root. Both inflate overloads inflate the layout and pass it to bind, or a
 * caller can hand an already inflated tree to bind directly. bind is the only way to get an
 * instance, because the constructor is private, and it builds one only after every lookup has
 * succeeded, so each public field is non-null for the binding's whole life. If a view is missing,
 * bind throws a NullPointerException that names the resource, and no binding is built.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.LinearLayoutPadding;
import com.tordalin.widget.TitleViewNew;

public final class FragmentMyGiftCardDetailGiveBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. getRoot returns it as LinearLayoutPadding, so callers can
   * use that widget's own methods without a cast.
   */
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
  public final TextView mPayWayRemindTv;

  @NonNull
  public final TextView mPayWayTv;

  @NonNull
  public final TextView mPhoneRemindTv;

  @NonNull
  public final TextView mPhoneTv;

  @NonNull
  public final TextView mPriceRemindTv;

  @NonNull
  public final TextView mPriceTv;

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
   * Stores the root and each child in the order bind found them. It does no checks of its own and
   * relies on bind having already rejected nulls.
   */
  private FragmentMyGiftCardDetailGiveBinding(@NonNull LinearLayoutPadding rootView,
      @NonNull ImageView mCardBgImg, @NonNull TextView mContentTv,
      @NonNull TextView mDateRemindTv, @NonNull TextView mDateTv,
      @NonNull TextView mEmailRemindTv, @NonNull TextView mEmailTv, @NonNull TextView mGivenDate,
      @NonNull ImageView mHeadImg, @NonNull TextView mNameTv, @NonNull TextView mPayWayRemindTv,
      @NonNull TextView mPayWayTv, @NonNull TextView mPhoneRemindTv, @NonNull TextView mPhoneTv,
      @NonNull TextView mPriceRemindTv, @NonNull TextView mPriceTv,
      @NonNull TextView mStatusRemindTv, @NonNull TextView mStatusTv, @NonNull TextView mTitleTv,
      @NonNull TitleViewNew mTitleView, @NonNull TextView mUserNameTv) {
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
    this.mPayWayRemindTv = mPayWayRemindTv;
    this.mPayWayTv = mPayWayTv;
    this.mPhoneRemindTv = mPhoneRemindTv;
    this.mPhoneTv = mPhoneTv;
    this.mPriceRemindTv = mPriceRemindTv;
    this.mPriceTv = mPriceTv;
    this.mStatusRemindTv = mStatusRemindTv;
    this.mStatusTv = mStatusTv;
    this.mTitleTv = mTitleTv;
    this.mTitleView = mTitleView;
    this.mUserNameTv = mUserNameTv;
  }

  /**
   * Returns the same object that was passed to bind, so changes made through it act on the live
   * view tree.
   */
  @Override
  @NonNull
  public LinearLayoutPadding getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it somewhere.
   */
  @NonNull
  public static FragmentMyGiftCardDetailGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGiftCardDetailGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit the parent without adding the view yet. The add is done separately below, so the
    // inflated root, not the parent, is what goes to bind.
    View root = inflater.inflate(R.layout.fragment_my_gift_card_detail_give, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs on every inflate, a layout that lacks one of these IDs fails at inflation
    // time, not at first use of the field.
    return bind(root);
  }

  @NonNull
  public static FragmentMyGiftCardDetailGiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if both mHeadImg and mNameTv were absent, only mHeadImg would be reported,
    // because it is looked up first. Java keeps labels and local variables in separate namespaces,
    // so this label and the String named missingId below do not clash.
    missingId: {
      id = R.id.mCardBgImg;
      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // that is not an ImageView therefore throws ClassCastException here and never reaches the
      // null check.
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

      id = R.id.mPayWayRemindTv;
      TextView mPayWayRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mPayWayRemindTv == null) {
        break missingId;
      }

      id = R.id.mPayWayTv;
      TextView mPayWayTv = ViewBindings.findChildViewById(rootView, id);
      if (mPayWayTv == null) {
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

      id = R.id.mPriceRemindTv;
      TextView mPriceRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceRemindTv == null) {
        break missingId;
      }

      id = R.id.mPriceTv;
      TextView mPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTv == null) {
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
      // The view with this ID must be a TitleViewNew or a subclass of it, for the same casting
      // reason as the other lookups.
      TitleViewNew mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mUserNameTv;
      TextView mUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserNameTv == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty children have been found. A root that is not
      // a LinearLayoutPadding fails with ClassCastException rather than with the missing-ID
      // message.
      return new FragmentMyGiftCardDetailGiveBinding((LinearLayoutPadding) rootView, mCardBgImg,
          mContentTv, mDateRemindTv, mDateTv, mEmailRemindTv, mEmailTv, mGivenDate, mHeadImg,
          mNameTv, mPayWayRemindTv, mPayWayTv, mPhoneRemindTv, mPhoneTv, mPriceRemindTv, mPriceTv,
          mStatusRemindTv, mStatusTv, mTitleTv, mTitleView, mUserNameTv);
    }
    // If mDateTv were absent, the message would read "Missing required view with ID:
    // com.tordalin:id/mDateTv". The name comes from the resource table, not the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads unchanged, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
