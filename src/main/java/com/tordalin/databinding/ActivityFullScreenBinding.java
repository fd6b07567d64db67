/*
 * Holds typed references to the sixteen required views of activity_full_screen: a VideoView with
 * its SeekBar and time labels, a TitleView, and a small strip of favourite and share controls.
 * inflate builds the layout and always goes through bind. bind looks each view up by id in
 * declaration order and builds the binding only once all are found. The first missing id stops the
 * lookups, and that id's resource name goes into the thrown NullPointerException; getRoot hands
 * back the RelativeLayout the layout was inflated from.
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
import com.tordalin.widget.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityFullScreenBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind casts the passed view to
   * RelativeLayout, so a layout with another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final TextView mCurrTime;

  @NonNull
  public final ImageView mFavorImageSmall;

  @NonNull
  public final TextView mFavorTvSmall;

  @NonNull
  public final ImageView mFullScreenBtn;

  @NonNull
  public final LinearLayout mLinFavorSmall;

  @NonNull
  public final LinearLayout mLinShareSmall;

  /**
   * bind fails with ClassCastException if the layout declares a different class under this id,
   * because the generic lookup result is cast to the field type.
   */
  @NonNull
  public final PileLayout mPileLayoutSmall;

  @NonNull
  public final TextView mShareTvSmall;

  @NonNull
  public final LinearLayout mSmallLayout;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final TitleView mTitleView;

  @NonNull
  public final TextView mTotalTime;

  @NonNull
  public final TextView mUserCountTvSmall;

  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityFullScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull TextView mCurrTime, @NonNull ImageView mFavorImageSmall,
      @NonNull TextView mFavorTvSmall, @NonNull ImageView mFullScreenBtn,
      @NonNull LinearLayout mLinFavorSmall, @NonNull LinearLayout mLinShareSmall,
      @NonNull PileLayout mPileLayoutSmall, @NonNull TextView mShareTvSmall,
      @NonNull LinearLayout mSmallLayout, @NonNull TextView mTitleTv, @NonNull TitleView mTitleView,
      @NonNull TextView mTotalTime, @NonNull TextView mUserCountTvSmall,
      @NonNull VideoView mVideoView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.mCurrTime = mCurrTime;
    this.mFavorImageSmall = mFavorImageSmall;
    this.mFavorTvSmall = mFavorTvSmall;
    this.mFullScreenBtn = mFullScreenBtn;
    this.mLinFavorSmall = mLinFavorSmall;
    this.mLinShareSmall = mLinShareSmall;
    this.mPileLayoutSmall = mPileLayoutSmall;
    this.mShareTvSmall = mShareTvSmall;
    this.mSmallLayout = mSmallLayout;
    this.mTitleTv = mTitleTv;
    this.mTitleView = mTitleView;
    this.mTotalTime = mTotalTime;
    this.mUserCountTvSmall = mUserCountTvSmall;
    this.mVideoView = mVideoView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container until the caller adds the view.
   */
  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand: the parent still supplies layout params,
    // while the returned view is the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still naming that view; the return
    // inside means the code after the block runs only on a miss.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.mCurrTime;
      TextView mCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (mCurrTime == null) {
        break missingId;
      }

      id = R.id.mFavorImageSmall;
      ImageView mFavorImageSmall = ViewBindings.findChildViewById(rootView, id);
      if (mFavorImageSmall == null) {
        break missingId;
      }

      id = R.id.mFavorTvSmall;
      TextView mFavorTvSmall = ViewBindings.findChildViewById(rootView, id);
      if (mFavorTvSmall == null) {
        break missingId;
      }

      id = R.id.mFullScreenBtn;
      ImageView mFullScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (mFullScreenBtn == null) {
        break missingId;
      }

      id = R.id.mLinFavorSmall;
      LinearLayout mLinFavorSmall = ViewBindings.findChildViewById(rootView, id);
      if (mLinFavorSmall == null) {
        break missingId;
      }

      id = R.id.mLinShareSmall;
      LinearLayout mLinShareSmall = ViewBindings.findChildViewById(rootView, id);
      if (mLinShareSmall == null) {
        break missingId;
      }

      id = R.id.mPileLayoutSmall;
      PileLayout mPileLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (mPileLayoutSmall == null) {
        break missingId;
      }

      id = R.id.mShareTvSmall;
      TextView mShareTvSmall = ViewBindings.findChildViewById(rootView, id);
      if (mShareTvSmall == null) {
        break missingId;
      }

      id = R.id.mSmallLayout;
      LinearLayout mSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSmallLayout == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mTotalTime;
      TextView mTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (mTotalTime == null) {
        break missingId;
      }

      id = R.id.mUserCountTvSmall;
      TextView mUserCountTvSmall = ViewBindings.findChildViewById(rootView, id);
      if (mUserCountTvSmall == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // seekBar is checked last, so its absence is reported only when every earlier view exists.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the view passed in is not a RelativeLayout.
      return new ActivityFullScreenBinding((RelativeLayout) rootView, bgImg, mCurrTime,
          mFavorImageSmall, mFavorTvSmall, mFullScreenBtn, mLinFavorSmall, mLinShareSmall,
          mPileLayoutSmall, mShareTvSmall, mSmallLayout, mTitleTv, mTitleView, mTotalTime,
          mUserCountTvSmall, mVideoView, seekBar);
    }
    // Example: if the layout lacked mTotalTime, the lookups stop there with id = R.id.mTotalTime,
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
