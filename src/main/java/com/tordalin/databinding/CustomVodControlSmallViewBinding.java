/*
 * Wraps an inflated custom_vod_control_small_view layout in a typed holder: a FrameLayout root
 * that holds the play button. Both inflate overloads hand the inflated root to bind. bind looks up
 * mPlayBtn under the root and either builds the holder or throws when that view is absent, so a
 * returned instance always has non-null views.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

/**
 * Binding for custom_vod_control_small_view: the portrait play/pause button.
 */
public final class CustomVodControlSmallViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mPlayBtn;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private CustomVodControlSmallViewBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView mPlayBtn) {
    this.rootView = rootView;
    this.mPlayBtn = mPlayBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVodControlSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVodControlSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. If attachToParent is
    // true, parent must be non-null or the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_vod_control_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVodControlSmallViewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.mPlayBtn;
      ImageView mPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPlayBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new CustomVodControlSmallViewBinding((FrameLayout) rootView, mPlayBtn);
    }
    // getResourceName gives a package:type/entry string ending in id/mPlayBtn, which is used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
