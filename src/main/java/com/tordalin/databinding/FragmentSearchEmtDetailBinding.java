/*
 * Binds the fragment_search_emt_detail layout, rooted in a RelativeLayout, to ten typed child
 * views: TextViews, ImageViews, container layouts and a TitleView. The inflate overloads produce
 * the root and pass it to bind, which looks up each id in declaration order. All ten must exist,
 * and the first missing one aborts with an exception naming it. Callers then read the public final
 * fields directly; no field changes after construction.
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
import com.tordalin.widget.TitleView;

public final class FragmentSearchEmtDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mContentTv2;

  /**
   * Typed as LinearLayout, so the layout's view with this id must be one; otherwise bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout mContentTv2Rela;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final ImageView mPauseBtn;

  @NonNull
  public final LinearLayout mPlayContent;

  @NonNull
  public final ImageView mShareBtn;

  @NonNull
  public final RelativeLayout mShareLayout;

  @NonNull
  public final TextView mTitleTv;

  @NonNull
  public final TitleView titleView;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentSearchEmtDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mContentTv, @NonNull TextView mContentTv2,
      @NonNull LinearLayout mContentTv2Rela, @NonNull ImageView mImageView,
      @NonNull ImageView mPauseBtn, @NonNull LinearLayout mPlayContent,
      @NonNull ImageView mShareBtn, @NonNull RelativeLayout mShareLayout,
      @NonNull TextView mTitleTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.mContentTv = mContentTv;
    this.mContentTv2 = mContentTv2;
    this.mContentTv2Rela = mContentTv2Rela;
    this.mImageView = mImageView;
    this.mPauseBtn = mPauseBtn;
    this.mPlayContent = mPlayContent;
    this.mShareBtn = mShareBtn;
    this.mShareLayout = mShareLayout;
    this.mTitleTv = mTitleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmtDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Performs a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmtDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_emt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmtDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The first null result exits this block and skips the return, so the code after the block
    // runs only in that case.
    missingId: {
      id = R.id.mContentTv;
      TextView mContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.mContentTv2;
      TextView mContentTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv2 == null) {
        break missingId;
      }

      id = R.id.mContentTv2Rela;
      LinearLayout mContentTv2Rela = ViewBindings.findChildViewById(rootView, id);
      if (mContentTv2Rela == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mPauseBtn;
      ImageView mPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPauseBtn == null) {
        break missingId;
      }

      id = R.id.mPlayContent;
      LinearLayout mPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (mPlayContent == null) {
        break missingId;
      }

      id = R.id.mShareBtn;
      ImageView mShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtn == null) {
        break missingId;
      }

      id = R.id.mShareLayout;
      RelativeLayout mShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShareLayout == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // titleView is the last lookup, so its absence is reported only when all nine earlier views
      // were found.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new FragmentSearchEmtDetailBinding((RelativeLayout) rootView, mContentTv, mContentTv2,
          mContentTv2Rela, mImageView, mPauseBtn, mPlayContent, mShareBtn, mShareLayout, mTitleTv,
          titleView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry.
    // Example: if mContentTv through mPauseBtn are present but mPlayContent is not, the message
    // ends with id/mPlayContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
