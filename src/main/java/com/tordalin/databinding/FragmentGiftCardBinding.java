/*
 * Binds fragment_gift_card: a LinearLayout root with a title view, a Banner, several text labels,
 * a plain View for the price tag and an open button shown as a TextView. Both inflate overloads
 * return bind(root). bind walks ten ids in a fixed order and stops at the first one not found.
 * Success yields a holder whose ten public fields and root are all set. Failure throws a
 * NullPointerException whose message names the missing id, so callers never see a half-built
 * holder.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.TitleViewRightText;
import com.youth.banner.Banner;

public final class FragmentGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mIndexTv;

  @NonNull
  public final TextView mOpenBtn;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mPriceTag;

  @NonNull
  public final TextView mPriceTagTv;

  @NonNull
  public final TextView mPriceTv;

  @NonNull
  public final TextView mRemindTv3;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final TitleViewRightText mTitleView;

  /**
   * The argument order in bind must match this parameter order exactly. Several parameters share
   * the TextView type, so a swap would still compile.
   */
  private FragmentGiftCardBinding(@NonNull LinearLayout rootView, @NonNull Banner mBanner,
      @NonNull TextView mContentTv, @NonNull TextView mIndexTv, @NonNull TextView mOpenBtn,
      @NonNull View mPriceTag, @NonNull TextView mPriceTagTv, @NonNull TextView mPriceTv,
      @NonNull TextView mRemindTv3, @NonNull TextView mTitleTv,
      @NonNull TitleViewRightText mTitleView) {
    this.rootView = rootView;
    this.mBanner = mBanner;
    this.mContentTv = mContentTv;
    this.mIndexTv = mIndexTv;
    this.mOpenBtn = mOpenBtn;
    this.mPriceTag = mPriceTag;
    this.mPriceTagTv = mPriceTagTv;
    this.mPriceTv = mPriceTv;
    this.mRemindTv3 = mRemindTv3;
    this.mTitleTv = mTitleTv;
    this.mTitleView = mTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_gift_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mContentTv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.mIndexTv;
      TextView mIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (mIndexTv == null) {
        break missingId;
      }

      id = R.id.mOpenBtn;
      TextView mOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (mOpenBtn == null) {
        break missingId;
      }

      // Any View subclass under this id is accepted, since the target type is View itself.
      id = R.id.mPriceTag;
      View mPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTag == null) {
        break missingId;
      }

      id = R.id.mPriceTagTv;
      TextView mPriceTagTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTagTv == null) {
        break missingId;
      }

      id = R.id.mPriceTv;
      TextView mPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTv == null) {
        break missingId;
      }

      id = R.id.mRemindTv3;
      TextView mRemindTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mRemindTv3 == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleViewRightText mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGiftCardBinding((LinearLayout) rootView, mBanner, mContentTv, mIndexTv,
          mOpenBtn, mPriceTag, mPriceTagTv, mPriceTv, mRemindTv3, mTitleTv, mTitleView);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
