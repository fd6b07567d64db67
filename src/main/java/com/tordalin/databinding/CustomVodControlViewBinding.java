/*
 * Holds typed references to the views of the custom_vod_control_view layout. Its root is a
 * RelativeLayout with top and bottom bars, a seek bar, time labels, favour and share entries and
 * several buttons. Callers use either inflate overload, which both end in bind, or call bind
 * directly on a view inflated elsewhere. bind resolves sixteen ids one after another under the
 * root and only constructs the holder when all of them are present; otherwise it throws, naming
 * the first absent id. Every public field is therefore non-null and final for the holder's
 * lifetime.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.PileLayout;

/**
 * Binding for custom_vod_control_view: the full-screen control bars.
 */
public final class CustomVodControlViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mBottomLayout;

  @NonNull
  public final TextView mCurrTimeBig;

  @NonNull
  public final ImageView mExitFullBtn;

  @NonNull
  public final ImageView mFavorImageBig;

  @NonNull
  public final TextView mFavorTvBig;

  @NonNull
  public final LinearLayout mLinFavorBig;

  @NonNull
  public final LinearLayout mLinShareBig;

  @NonNull
  public final PileLayout mPileLayoutBig;

  @NonNull
  public final ImageView mPlayBtn;

  @NonNull
  public final SeekBar mSeekBarBig;

  @NonNull
  public final TextView mShareTvBig;

  @NonNull
  public final TextView mTitleTvBig;

  @NonNull
  public final LinearLayout mTopLayout;

  @NonNull
  public final TextView mTotalTimeBig;

  @NonNull
  public final TextView mUserCountTvBig;

  @NonNull
  public final ImageView screenImage;

  /**
   * Parameter order must match the argument order in bind. Adding a view means adding a field, a
   * parameter here and a lookup step in bind.
   */
  private CustomVodControlViewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull LinearLayout mBottomLayout,
      @NonNull TextView mCurrTimeBig,
      @NonNull ImageView mExitFullBtn,
      @NonNull ImageView mFavorImageBig,
      @NonNull TextView mFavorTvBig,
      @NonNull LinearLayout mLinFavorBig,
      @NonNull LinearLayout mLinShareBig,
      @NonNull PileLayout mPileLayoutBig,
      @NonNull ImageView mPlayBtn,
      @NonNull SeekBar mSeekBarBig,
      @NonNull TextView mShareTvBig,
      @NonNull TextView mTitleTvBig,
      @NonNull LinearLayout mTopLayout,
      @NonNull TextView mTotalTimeBig,
      @NonNull TextView mUserCountTvBig,
      @NonNull ImageView screenImage) {
    this.rootView = rootView;
    this.mBottomLayout = mBottomLayout;
    this.mCurrTimeBig = mCurrTimeBig;
    this.mExitFullBtn = mExitFullBtn;
    this.mFavorImageBig = mFavorImageBig;
    this.mFavorTvBig = mFavorTvBig;
    this.mLinFavorBig = mLinFavorBig;
    this.mLinShareBig = mLinShareBig;
    this.mPileLayoutBig = mPileLayoutBig;
    this.mPlayBtn = mPlayBtn;
    this.mSeekBarBig = mSeekBarBig;
    this.mShareTvBig = mShareTvBig;
    this.mTitleTvBig = mTitleTvBig;
    this.mTopLayout = mTopLayout;
    this.mTotalTimeBig = mTotalTimeBig;
    this.mUserCountTvBig = mUserCountTvBig;
    this.screenImage = screenImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a parent, so the caller
    // must supply them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide LayoutParams for the root without
    // adding it; the add happens below, and only on request.
    View root = inflater.inflate(R.layout.custom_vod_control_view, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so passing null with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVodControlViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after any break, it holds the id that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw below.
    missingId: {
      // Lookups run in field order, so the first missing id wins. If both mCurrTimeBig and
      // screenImage are absent, the message names mCurrTimeBig and screenImage is never searched.
      id = R.id.mBottomLayout;
      LinearLayout mBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLayout == null) {
        break missingId;
      }

      id = R.id.mCurrTimeBig;
      TextView mCurrTimeBig = ViewBindings.findChildViewById(rootView, id);
      if (mCurrTimeBig == null) {
        break missingId;
      }

      id = R.id.mExitFullBtn;
      ImageView mExitFullBtn = ViewBindings.findChildViewById(rootView, id);
      if (mExitFullBtn == null) {
        break missingId;
      }

      id = R.id.mFavorImageBig;
      ImageView mFavorImageBig = ViewBindings.findChildViewById(rootView, id);
      if (mFavorImageBig == null) {
        break missingId;
      }

      id = R.id.mFavorTvBig;
      TextView mFavorTvBig = ViewBindings.findChildViewById(rootView, id);
      if (mFavorTvBig == null) {
        break missingId;
      }

      id = R.id.mLinFavorBig;
      LinearLayout mLinFavorBig = ViewBindings.findChildViewById(rootView, id);
      if (mLinFavorBig == null) {
        break missingId;
      }

      id = R.id.mLinShareBig;
      LinearLayout mLinShareBig = ViewBindings.findChildViewById(rootView, id);
      if (mLinShareBig == null) {
        break missingId;
      }

      id = R.id.mPileLayoutBig;
      // The view is cast to the type of the variable it is assigned to. A view of another class
      // under this id therefore fails with ClassCastException rather than returning null.
      PileLayout mPileLayoutBig = ViewBindings.findChildViewById(rootView, id);
      if (mPileLayoutBig == null) {
        break missingId;
      }

      id = R.id.mPlayBtn;
      ImageView mPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPlayBtn == null) {
        break missingId;
      }

      id = R.id.mSeekBarBig;
      SeekBar mSeekBarBig = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBarBig == null) {
        break missingId;
      }

      id = R.id.mShareTvBig;
      TextView mShareTvBig = ViewBindings.findChildViewById(rootView, id);
      if (mShareTvBig == null) {
        break missingId;
      }

      id = R.id.mTitleTvBig;
      TextView mTitleTvBig = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTvBig == null) {
        break missingId;
      }

      id = R.id.mTopLayout;
      LinearLayout mTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopLayout == null) {
        break missingId;
      }

      id = R.id.mTotalTimeBig;
      TextView mTotalTimeBig = ViewBindings.findChildViewById(rootView, id);
      if (mTotalTimeBig == null) {
        break missingId;
      }

      id = R.id.mUserCountTvBig;
      TextView mUserCountTvBig = ViewBindings.findChildViewById(rootView, id);
      if (mUserCountTvBig == null) {
        break missingId;
      }

      id = R.id.screenImage;
      ImageView screenImage = ViewBindings.findChildViewById(rootView, id);
      if (screenImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new CustomVodControlViewBinding((RelativeLayout) rootView, mBottomLayout, mCurrTimeBig, mExitFullBtn, mFavorImageBig, mFavorTvBig, mLinFavorBig, mLinShareBig, mPileLayoutBig, mPlayBtn, mSeekBarBig, mShareTvBig, mTitleTvBig, mTopLayout, mTotalTimeBig, mUserCountTvBig, screenImage);
    }
    // getResourceName turns the stored id into a package:type/entry string, so the message reads
    // "Missing required view with ID: " followed by a name ending in id/mCurrTimeBig, for example.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces here, when bind runs, rather than as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
