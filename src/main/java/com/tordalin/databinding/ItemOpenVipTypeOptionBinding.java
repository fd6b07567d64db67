/*
 * Wraps the item_open_vip_type_option layout in one object that holds its RelativeLayout root and
 * typed references to seven child views. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by id and builds the instance only when all of them are present. Every reference
 * is final and set once in the private constructor, so a binding always reflects the view tree it
 * was built from.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class ItemOpenVipTypeOptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete RelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mItemView;

  @NonNull
  public final TextView mPriceTagTv;

  @NonNull
  public final TextView mPriceTv;

  @NonNull
  public final TextView mRealPrice;

  @NonNull
  public final ImageView mRenewTag;

  @NonNull
  public final TextView mTagTv;

  @NonNull
  public final TextView mTitleTv;

  private ItemOpenVipTypeOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mItemView, @NonNull TextView mPriceTagTv, @NonNull TextView mPriceTv,
      @NonNull TextView mRealPrice, @NonNull ImageView mRenewTag, @NonNull TextView mTagTv,
      @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.mItemView = mItemView;
    this.mPriceTagTv = mPriceTagTv;
    this.mPriceTv = mPriceTv;
    this.mRealPrice = mRealPrice;
    this.mRenewTag = mRenewTag;
    this.mTagTv = mTagTv;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVipTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can build layout params for
    // this view without adding it; any attaching is done next by hand. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_open_vip_type_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipTypeOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. If both mPriceTagTv and mTitleTv are absent, id still holds
    // R.id.mPriceTagTv at the break, so only that name is reported.
    missingId: {
      id = R.id.mItemView;
      LinearLayout mItemView = ViewBindings.findChildViewById(rootView, id);
      if (mItemView == null) {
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

      id = R.id.mRealPrice;
      TextView mRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (mRealPrice == null) {
        break missingId;
      }

      id = R.id.mRenewTag;
      ImageView mRenewTag = ViewBindings.findChildViewById(rootView, id);
      if (mRenewTag == null) {
        break missingId;
      }

      id = R.id.mTagTv;
      TextView mTagTv = ViewBindings.findChildViewById(rootView, id);
      if (mTagTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, even when
      // every child was found.
      return new ItemOpenVipTypeOptionBinding((RelativeLayout) rootView, mItemView, mPriceTagTv,
          mPriceTv, mRealPrice, mRenewTag, mTagTv, mTitleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
