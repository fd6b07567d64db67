/*
 * Inflates image_empty_view and hands back its picture and remark views as typed fields. inflate
 * always builds the tree detached, adds it to the given parent only if asked, then calls bind.
 * bind looks up mRemindImg before mRemindTv and returns a binding only when both exist.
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

/**
 * Binding for image_empty_view: an empty-list picture and its remark.
 */
public final class ImageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mRemindImg;

  @NonNull
  public final TextView mRemindTv;

  private ImageEmptyViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView mRemindImg,
      @NonNull TextView mRemindTv) {
    this.rootView = rootView;
    this.mRemindImg = mRemindImg;
    this.mRemindTv = mRemindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root take layout params from that
    // parent. The addView below runs only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.image_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRemindImg;
      ImageView mRemindImg = ViewBindings.findChildViewById(rootView, id);
      if (mRemindImg == null) {
        break missingId;
      }

      id = R.id.mRemindTv;
      TextView mRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mRemindTv == null) {
        break missingId;
      }

      return new ImageEmptyViewBinding((LinearLayout) rootView, mRemindImg, mRemindTv);
    }
    // Reached only through a break, when id holds the first child that was not found;
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
