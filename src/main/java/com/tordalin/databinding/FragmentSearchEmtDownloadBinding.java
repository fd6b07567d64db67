/*
 * Binds the fragment_search_emt_download layout to typed view references. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up the required children by id
 * under that root and passes them, with the root cast to RelativeLayout, to the private
 * constructor. Callers read the views through the public final fields and put getRoot() on screen.
 * A binding exists only when every lookup succeeded; otherwise bind throws, so no field is ever
 * left null.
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

/**
 * Instances only hold references and nothing changes them after construction; since the
 * constructor is private, all the references come from the one tree given to bind.
 */
public final class FragmentSearchEmtDownloadBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to RelativeLayout, so a root of any other
   * class ends in ClassCastException instead of a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mContentTv2;

  @NonNull
  public final LinearLayout mContentTv2Rela;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mIndexTv;

  @NonNull
  public final ImageView mLuoImg;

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

  /**
   * Typed as the app's TitleView, so the generic result of findChildViewById is inferred to that
   * class, and a view of another class with this id fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Argument order must match the call at the end of bind; several parameters share a type, so
   * swapped arguments would still compile and bind the wrong views.
   */
  private FragmentSearchEmtDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mContentTv, @NonNull TextView mContentTv2,
      @NonNull LinearLayout mContentTv2Rela, @NonNull ImageView mImageView,
      @NonNull TextView mIndexTv, @NonNull ImageView mLuoImg, @NonNull ImageView mPauseBtn,
      @NonNull LinearLayout mPlayContent, @NonNull ImageView mShareBtn,
      @NonNull RelativeLayout mShareLayout, @NonNull TextView mTitleTv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.mContentTv = mContentTv;
    this.mContentTv2 = mContentTv2;
    this.mContentTv2Rela = mContentTv2Rela;
    this.mImageView = mImageView;
    this.mIndexTv = mIndexTv;
    this.mLuoImg = mLuoImg;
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

  /**
   * With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
   * take effect only once a container adds it with its own params.
   */
  @NonNull
  public static FragmentSearchEmtDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmtDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit its type; attaching is done separately because
    // inflating with attach true returns the parent, and bind would then search the parent instead
    // of this layout's root.
    View root = inflater.inflate(R.layout.fragment_search_emt_download, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmtDownloadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // After a break, control continues after this block with id still holding the id just tried:
    // if mContentTv and mContentTv2 are found but mContentTv2Rela is not, id ends as
    // R.id.mContentTv2Rela.
    missingId: {
      id = R.id.mContentTv;
      // findChildViewById searches the descendants of rootView and gives null when none carries
      // the id; the order of these lookups only decides which absent id is named first.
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

      id = R.id.mIndexTv;
      TextView mIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (mIndexTv == null) {
        break missingId;
      }

      id = R.id.mLuoImg;
      ImageView mLuoImg = ViewBindings.findChildViewById(rootView, id);
      if (mLuoImg == null) {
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

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentSearchEmtDownloadBinding((RelativeLayout) rootView, mContentTv,
          mContentTv2, mContentTv2Rela, mImageView, mIndexTv, mLuoImg, mPauseBtn, mPlayContent,
          mShareBtn, mShareLayout, mTitleTv, titleView);
    }
    // The resource name has the form package:type/entry, for example com.tordalin:id/mTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that a returned binding has all its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
