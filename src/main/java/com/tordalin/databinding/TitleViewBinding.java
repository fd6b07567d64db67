/*
 * Inflates title_view and exposes two ImageView children and one TextView as typed fields on a
 * LinearLayout root. Every path ends in bind. bind finds mTitleViewBackImg, mTitleViewRightImg and
 * mTitleViewTv in that order, then either builds the binding or throws naming the first one
 * absent.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mTitleViewBackImg;

  @NonNull
  public final ImageView mTitleViewRightImg;

  @NonNull
  public final TextView mTitleViewTv;

  private TitleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView mTitleViewBackImg,
      @NonNull ImageView mTitleViewRightImg, @NonNull TextView mTitleViewTv) {
    this.rootView = rootView;
    this.mTitleViewBackImg = mTitleViewBackImg;
    this.mTitleViewRightImg = mTitleViewRightImg;
    this.mTitleViewTv = mTitleViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent. The view is added
      // after inflation rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTitleViewBackImg;
      // findChildViewById searches the root's descendants but not the root itself, so an id set on
      // the root would not count as found here.
      ImageView mTitleViewBackImg = ViewBindings.findChildViewById(rootView, id);
      if (mTitleViewBackImg == null) {
        break missingId;
      }

      id = R.id.mTitleViewRightImg;
      ImageView mTitleViewRightImg = ViewBindings.findChildViewById(rootView, id);
      if (mTitleViewRightImg == null) {
        break missingId;
      }

      id = R.id.mTitleViewTv;
      TextView mTitleViewTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleViewTv == null) {
        break missingId;
      }

      return new TitleViewBinding((LinearLayout) rootView, mTitleViewBackImg, mTitleViewRightImg,
          mTitleViewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
