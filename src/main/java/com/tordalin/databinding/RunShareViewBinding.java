/*
 * Binds the run_share_view layout, a LinearLayout root that holds three LinearLayouts, two of them
 * named as buttons. Both inflate overloads end in bind, which finds mLayout, mLinkButton and
 * mWxButton by id and throws a NullPointerException naming the first one that is absent.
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

public final class RunShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so this is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout mLayout;

  @NonNull
  public final LinearLayout mLinkButton;

  @NonNull
  public final LinearLayout mWxButton;

  private RunShareViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mLayout,
      @NonNull LinearLayout mLinkButton, @NonNull LinearLayout mWxButton) {
    this.rootView = rootView;
    this.mLayout = mLayout;
    this.mLinkButton = mLinkButton;
    this.mWxButton = mWxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RunShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RunShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.run_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RunShareViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If mLinkButton is missing, id holds R.id.mLinkButton at the break and mWxButton is never
    // checked.
    missingId: {
      id = R.id.mLayout;
      LinearLayout mLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLayout == null) {
        break missingId;
      }

      id = R.id.mLinkButton;
      LinearLayout mLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (mLinkButton == null) {
        break missingId;
      }

      id = R.id.mWxButton;
      LinearLayout mWxButton = ViewBindings.findChildViewById(rootView, id);
      if (mWxButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new RunShareViewBinding((LinearLayout) rootView, mLayout, mLinkButton, mWxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
