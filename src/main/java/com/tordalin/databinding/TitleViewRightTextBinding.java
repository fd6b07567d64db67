/*
 * Binds the title_view_right_text layout, a LinearLayout root with a back ImageView and two
 * TextViews. The inflate overloads and a direct call to bind all end in bind, which resolves
 * mTitleViewBackImg, mTitleViewRightTv and mTitleViewTv in that order. It returns a complete
 * binding, or throws a NullPointerException naming the first missing id.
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

public final class TitleViewRightTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so any click handling for going back is attached to this image view
   * directly.
   */
  @NonNull
  public final ImageView mTitleViewBackImg;

  @NonNull
  public final TextView mTitleViewRightTv;

  @NonNull
  public final TextView mTitleViewTv;

  private TitleViewRightTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mTitleViewBackImg, @NonNull TextView mTitleViewRightTv,
      @NonNull TextView mTitleViewTv) {
    this.rootView = rootView;
    this.mTitleViewBackImg = mTitleViewBackImg;
    this.mTitleViewRightTv = mTitleViewRightTv;
    this.mTitleViewTv = mTitleViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleViewRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching happens at most once, through addView below,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.title_view_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewRightTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With mTitleViewRightTv absent, the back image is found first, then id becomes
    // R.id.mTitleViewRightTv and the break skips mTitleViewTv.
    missingId: {
      id = R.id.mTitleViewBackImg;
      ImageView mTitleViewBackImg = ViewBindings.findChildViewById(rootView, id);
      if (mTitleViewBackImg == null) {
        break missingId;
      }

      id = R.id.mTitleViewRightTv;
      TextView mTitleViewRightTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleViewRightTv == null) {
        break missingId;
      }

      id = R.id.mTitleViewTv;
      TextView mTitleViewTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleViewTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new TitleViewRightTextBinding((LinearLayout) rootView, mTitleViewBackImg,
          mTitleViewRightTv, mTitleViewTv);
    }
    // Only reached through a break, so id is always the first child id that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
