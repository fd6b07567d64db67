/*
 * Binds the share_url_view layout, a LinearLayout root holding a container and copy and share
 * buttons, all typed as LinearLayout. Both inflate overloads end in bind. bind resolves
 * mCopyButton, mLayout and mShareButton in that order and stops at the first one missing with a
 * NullPointerException naming it.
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

public final class ShareUrlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mCopyButton;

  /**
   * A descendant found by id, never the root itself, so it can differ from getRoot.
   */
  @NonNull
  public final LinearLayout mLayout;

  @NonNull
  public final LinearLayout mShareButton;

  private ShareUrlViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mCopyButton,
      @NonNull LinearLayout mLayout, @NonNull LinearLayout mShareButton) {
    this.rootView = rootView;
    this.mCopyButton = mCopyButton;
    this.mLayout = mLayout;
    this.mShareButton = mShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUrlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and unattached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUrlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only; the optional addView below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.share_url_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUrlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If mCopyButton is missing, the other two are never looked up and the message reports
    // mCopyButton alone.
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

      id = R.id.mShareButton;
      LinearLayout mShareButton = ViewBindings.findChildViewById(rootView, id);
      if (mShareButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ShareUrlViewBinding((LinearLayout) rootView, mCopyButton, mLayout, mShareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
