/*
 * Binds item_open_option, a RelativeLayout root holding a LinearLayout, an ImageView and five
 * TextViews, to typed fields. inflate creates the view tree and passes the root to bind, which
 * resolves the children by id under it. On success the private constructor stores them; otherwise
 * a NullPointerException names the absent id. The binding holds only these references, and
 * getRoot() returns the RelativeLayout.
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

public final class ItemOpenOptionBinding implements ViewBinding {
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

  /**
   * Five parameters are TextView and the compiler cannot tell them apart, so a reordered argument
   * in bind would compile and bind the wrong views.
   */
  private ItemOpenOptionBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Without a parent the root's layout_ attributes get no LayoutParams until it is added to a
   * container.
   */
  @NonNull
  public static ItemOpenOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below, so bind receives the item's
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_open_option, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If mItemView and mPriceTagTv resolve but mPriceTv does not, id holds R.id.mPriceTv when
    // control leaves this block.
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

      // Reached only with all seven children found; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemOpenOptionBinding((RelativeLayout) rootView, mItemView, mPriceTagTv, mPriceTv,
          mRealPrice, mRenewTag, mTagTv, mTitleTv);
    }
    // The message carries a name like com.tordalin:id/mPriceTv rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind means no returned binding carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
