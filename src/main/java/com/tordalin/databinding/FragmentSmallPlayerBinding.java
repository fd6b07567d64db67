/*
 * Binds fragment_small_player: a RelativeLayout root holding a background shadow view, a cover
 * image, a music name label and a play button. bind finds those four ids in order, then hands the
 * root to the constructor twice: once as the root and once as rootViewSmall. A missing id stops
 * the search and throws a NullPointerException naming it.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class FragmentSmallPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View mBgShadow;

  @NonNull
  public final ImageView mCoverImg;

  @NonNull
  public final TextView mMusicNameTv;

  @NonNull
  public final ImageView mPlayBtn;

  /**
   * Refers to the same object as rootView and getRoot(), since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootViewSmall;

  /**
   * rootView and rootViewSmall always receive the same view from bind.
   */
  private FragmentSmallPlayerBinding(@NonNull RelativeLayout rootView, @NonNull View mBgShadow,
      @NonNull ImageView mCoverImg, @NonNull TextView mMusicNameTv, @NonNull ImageView mPlayBtn,
      @NonNull RelativeLayout rootViewSmall) {
    this.rootView = rootView;
    this.mBgShadow = mBgShadow;
    this.mCoverImg = mCoverImg;
    this.mMusicNameTv = mMusicNameTv;
    this.mPlayBtn = mPlayBtn;
    this.rootViewSmall = rootViewSmall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_small_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run mBgShadow, mCoverImg, mMusicNameTv, mPlayBtn; the first absent one is the one
      // reported.
      id = R.id.mBgShadow;
      View mBgShadow = ViewBindings.findChildViewById(rootView, id);
      if (mBgShadow == null) {
        break missingId;
      }

      id = R.id.mCoverImg;
      ImageView mCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (mCoverImg == null) {
        break missingId;
      }

      id = R.id.mMusicNameTv;
      TextView mMusicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mMusicNameTv == null) {
        break missingId;
      }

      id = R.id.mPlayBtn;
      ImageView mPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPlayBtn == null) {
        break missingId;
      }

      // There is no lookup for rootViewSmall: it is the root itself, so it can never be missing.
      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootViewSmall = (RelativeLayout) rootView;

      return new FragmentSmallPlayerBinding((RelativeLayout) rootView, mBgShadow, mCoverImg,
          mMusicNameTv, mPlayBtn, rootViewSmall);
    }
    // Reached only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
