/*
 * Inflates share_url_popup and exposes its cancel button and ShareUrlView panel. inflate creates
 * the view tree without attaching it, adds it to parent only on request, then calls bind. bind
 * must find both children by id or throw, and it casts the root to LinearLayout.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.ShareUrlView;

/**
 * Binding for share_url_popup: the copy/share panel and a cancel button.
 */
public final class ShareUrlPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCancelBtn;

  @NonNull
  public final ShareUrlView mShareUrlView;

  private ShareUrlPopupBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView mCancelBtn,
      @NonNull ShareUrlView mShareUrlView) {
    this.rootView = rootView;
    this.mCancelBtn = mCancelBtn;
    this.mShareUrlView = mShareUrlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareUrlPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareUrlPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_url_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareUrlPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this block, and id keeps the last value assigned. For
    // example, a layout without mShareUrlView reports that id, not mCancelBtn.
    missingId: {
      id = R.id.mCancelBtn;
      TextView mCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCancelBtn == null) {
        break missingId;
      }

      id = R.id.mShareUrlView;
      ShareUrlView mShareUrlView = ViewBindings.findChildViewById(rootView, id);
      if (mShareUrlView == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so every public field is non-null as annotated.
      return new ShareUrlPopupBinding((LinearLayout) rootView, mCancelBtn, mShareUrlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
