/*
 * Wraps the fragment_open_vip layout as typed references to its RelativeLayout root and nineteen
 * public view fields, among them three RecyclerViews and a CardView. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up each required child, and the private constructor
 * runs only once every one exists, so every public field is non-null. mParent is not a child but
 * the root itself, so it and rootView refer to the same object. Any missing child aborts binding
 * with a NullPointerException that names the resource.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.TitleViewNew;

public final class FragmentOpenVipBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout, so callers can add rules or children without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCardBgImg;

  @NonNull
  public final ImageView mHeadImg;

  @NonNull
  public final TextView mNameTv;

  @NonNull
  public final TextView mOpenBtn;

  @NonNull
  public final CardView mOpenCardView;

  @NonNull
  public final TextView mOpenTag;

  @NonNull
  public final RecyclerView mOptionRecyclerView;

  /**
   * The same object as rootView, exposed under the layout's own ID name, so a change made through
   * either field shows in both.
   */
  @NonNull
  public final RelativeLayout mParent;

  @NonNull
  public final TextView mPowerTitleTv;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewBottom;

  @NonNull
  public final TextView mRemindTv;

  @NonNull
  public final TextView mRemindTv2;

  @NonNull
  public final TextView mSubscribeTv;

  @NonNull
  public final TitleViewNew mTitleView;

  @NonNull
  public final LinearLayout mVipLayout;

  @NonNull
  public final TextView mVipNextTv;

  @NonNull
  public final TextView mVipWeb;

  @NonNull
  public final RelativeLayout mWuLayout;

  /**
   * Only bind calls this. It copies each reference without checks, relying on bind having rejected
   * every null first.
   */
  private FragmentOpenVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mCardBgImg,
      @NonNull ImageView mHeadImg, @NonNull TextView mNameTv, @NonNull TextView mOpenBtn,
      @NonNull CardView mOpenCardView, @NonNull TextView mOpenTag,
      @NonNull RecyclerView mOptionRecyclerView, @NonNull RelativeLayout mParent,
      @NonNull TextView mPowerTitleTv, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView mRecyclerViewBottom, @NonNull TextView mRemindTv,
      @NonNull TextView mRemindTv2, @NonNull TextView mSubscribeTv,
      @NonNull TitleViewNew mTitleView, @NonNull LinearLayout mVipLayout,
      @NonNull TextView mVipNextTv, @NonNull TextView mVipWeb, @NonNull RelativeLayout mWuLayout) {
    this.rootView = rootView;
    this.mCardBgImg = mCardBgImg;
    this.mHeadImg = mHeadImg;
    this.mNameTv = mNameTv;
    this.mOpenBtn = mOpenBtn;
    this.mOpenCardView = mOpenCardView;
    this.mOpenTag = mOpenTag;
    this.mOptionRecyclerView = mOptionRecyclerView;
    this.mParent = mParent;
    this.mPowerTitleTv = mPowerTitleTv;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewBottom = mRecyclerViewBottom;
    this.mRemindTv = mRemindTv;
    this.mRemindTv2 = mRemindTv2;
    this.mSubscribeTv = mSubscribeTv;
    this.mTitleView = mTitleView;
    this.mVipLayout = mVipLayout;
    this.mVipNextTv = mVipNextTv;
    this.mVipWeb = mVipWeb;
    this.mWuLayout = mWuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than the
    // parent, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_open_vip, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // id is reassigned just before each lookup, so after a break it still names the child that
    // failed. The order below decides which ID is reported when several are absent: mCardBgImg is
    // checked first and mWuLayout last.
    missingId: {
      id = R.id.mCardBgImg;
      ImageView mCardBgImg = ViewBindings.findChildViewById(rootView, id);
      if (mCardBgImg == null) {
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

      id = R.id.mOpenBtn;
      TextView mOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (mOpenBtn == null) {
        break missingId;
      }

      id = R.id.mOpenCardView;
      // The CardView class here comes from androidx.cardview. The view with this ID must be that
      // class or a subclass, or the assignment throws ClassCastException before the null check.
      CardView mOpenCardView = ViewBindings.findChildViewById(rootView, id);
      if (mOpenCardView == null) {
        break missingId;
      }

      id = R.id.mOpenTag;
      TextView mOpenTag = ViewBindings.findChildViewById(rootView, id);
      if (mOpenTag == null) {
        break missingId;
      }

      id = R.id.mOptionRecyclerView;
      // All three RecyclerView fields are found by their own IDs, so a layout holding one list
      // under a different ID fails here with that ID's name.
      RecyclerView mOptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mOptionRecyclerView == null) {
        break missingId;
      }

      // mParent is the root itself, so it is taken by a cast and no ID check covers it. If the
      // root is not a RelativeLayout, the ClassCastException is raised here, before any later
      // missing ID could be reported.
      RelativeLayout mParent = (RelativeLayout) rootView;

      id = R.id.mPowerTitleTv;
      TextView mPowerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mPowerTitleTv == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewBottom;
      RecyclerView mRecyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewBottom == null) {
        break missingId;
      }

      id = R.id.mRemindTv;
      TextView mRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mRemindTv == null) {
        break missingId;
      }

      id = R.id.mRemindTv2;
      TextView mRemindTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mRemindTv2 == null) {
        break missingId;
      }

      id = R.id.mSubscribeTv;
      TextView mSubscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSubscribeTv == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitleViewNew mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mVipLayout;
      LinearLayout mVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVipLayout == null) {
        break missingId;
      }

      id = R.id.mVipNextTv;
      TextView mVipNextTv = ViewBindings.findChildViewById(rootView, id);
      if (mVipNextTv == null) {
        break missingId;
      }

      id = R.id.mVipWeb;
      TextView mVipWeb = ViewBindings.findChildViewById(rootView, id);
      if (mVipWeb == null) {
        break missingId;
      }

      id = R.id.mWuLayout;
      RelativeLayout mWuLayout = ViewBindings.findChildViewById(rootView, id);
      if (mWuLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. This gives the same object already held in
      // mParent.
      return new FragmentOpenVipBinding((RelativeLayout) rootView, mCardBgImg, mHeadImg, mNameTv,
          mOpenBtn, mOpenCardView, mOpenTag, mOptionRecyclerView, mParent, mPowerTitleTv,
          mRecyclerView, mRecyclerViewBottom, mRemindTv, mRemindTv2, mSubscribeTv, mTitleView,
          mVipLayout, mVipNextTv, mVipWeb, mWuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes through both inflate overloads unchanged, and nothing is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
