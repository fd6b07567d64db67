/*
 * Binds the share_img_view layout, a LinearLayout root with four LinearLayout children: one plain
 * container and three named as copy, save and share buttons. Either inflate overload produces the
 * root and hands it to bind. bind looks up the four children in a fixed order and either returns a
 * full binding or throws a NullPointerException naming the first missing id.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class ShareImgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are listed alphabetically, and bind looks them up in that same order.
   */
  @NonNull
  public final LinearLayout mCopyButton;

  @NonNull
  public final LinearLayout mLayout;

  @NonNull
  public final LinearLayout mSaveButton;

  @NonNull
  public final LinearLayout mShareButton;

  private ShareImgViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mCopyButton,
      @NonNull LinearLayout mLayout, @NonNull LinearLayout mSaveButton,
      @NonNull LinearLayout mShareButton) {
    this.rootView = rootView;
    this.mCopyButton = mCopyButton;
    this.mLayout = mLayout;
    this.mSaveButton = mSaveButton;
    this.mShareButton = mShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added only once, by the addView below when
    // attachToParent is true; a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.share_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With mSaveButton and mShareButton both absent, the first two lookups succeed, id is
    // R.id.mSaveButton at the break, and the message names only that id.
    missingId: {
      id = R.id.mCopyButton;
      LinearLayout mCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (mCopyButton == null) {
        break missingId;
      }

      id = R.id.mLayout;
      LinearLayout mLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLayout == null) {
        break missingId;
      }

      id = R.id.mSaveButton;
      LinearLayout mSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (mSaveButton == null) {
        break missingId;
      }

      id = R.id.mShareButton;
      LinearLayout mShareButton = ViewBindings.findChildViewById(rootView, id);
      if (mShareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShareImgViewBinding((LinearLayout) rootView, mCopyButton, mLayout, mSaveButton,
          mShareButton);
    }
    // Runs only after a break, with id still holding the last id that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
