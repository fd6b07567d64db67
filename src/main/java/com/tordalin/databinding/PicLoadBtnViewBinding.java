/*
 * Inflates pic_load_btn_view and exposes an image, a nested LinearLayout and a text view as typed
 * fields. Construction goes through inflate, then an optional addView to parent, then bind. bind
 * fetches the three children by id and throws NullPointerException naming the first one absent.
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

public final class PicLoadBtnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  /**
   * This is a child container found by its own id, so it is never the same view as getRoot().
   * findChildViewById skips the root itself.
   */
  @NonNull
  public final LinearLayout mLoadView;

  @NonNull
  public final TextView mTextView;

  private PicLoadBtnViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageView,
      @NonNull LinearLayout mLoadView, @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.mLoadView = mLoadView;
    this.mTextView = mTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicLoadBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicLoadBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pic_load_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicLoadBtnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mLoadView;
      // findChildViewById is generic, so the result takes the type of the declared variable. A
      // view with this id but a different class fails with ClassCastException at this assignment.
      LinearLayout mLoadView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadView == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      return new PicLoadBtnViewBinding((LinearLayout) rootView, mImageView, mLoadView, mTextView);
    }
    // id names the view whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
