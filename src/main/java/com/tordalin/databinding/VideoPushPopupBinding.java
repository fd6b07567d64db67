/*
 * Inflates video_push_popup and exposes its close image, RecyclerView, remark text and search
 * button. The inflate overloads create the tree detached, attach it to parent only when asked, and
 * call bind. bind finds the four children by id in declaration order and returns a binding only
 * when every one is present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

/**
 * Binding for video_push_popup: the cast device list.
 */
public final class VideoPushPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCloseBtn;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class for this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mRemindTv;

  @NonNull
  public final TextView mSearchBtn;

  private VideoPushPopupBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView mCloseBtn,
      @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mRemindTv,
      @NonNull TextView mSearchBtn) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mRecyclerView = mRecyclerView;
    this.mRemindTv = mRemindTv;
    this.mSearchBtn = mSearchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPushPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPushPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_push_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPushPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the view being
    // searched for. For example, if mRemindTv is absent, the mCloseBtn and mRecyclerView lookups
    // succeed first and the exception names mRemindTv.
    missingId: {
      id = R.id.mCloseBtn;
      ImageView mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRemindTv;
      TextView mRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mRemindTv == null) {
        break missingId;
      }

      id = R.id.mSearchBtn;
      TextView mSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSearchBtn == null) {
        break missingId;
      }

      return new VideoPushPopupBinding((LinearLayout) rootView, mCloseBtn, mRecyclerView, mRemindTv, mSearchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the readable resource name, so a missing view fails at
    // bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
