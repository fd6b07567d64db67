/*
 * Binds the fragment_run_home2 layout to typed fields: four child views looked up by id, plus the
 * root, which must be a RelativeLayoutPadding and is exposed both by getRoot and as
 * mRefreshLayout. The inflate overloads create the root and hand it to bind. bind builds the
 * instance only when every lookup succeeds; otherwise it throws an exception naming the first
 * missing id.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.RelativeLayoutPadding;

public final class FragmentRunHome2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayoutPadding rootView;

  @NonNull
  public final CardView mGoBtn;

  @NonNull
  public final ImageView mMusicSetBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayoutPadding mRefreshLayout;

  @NonNull
  public final ImageView mSettingBtn;

  private FragmentRunHome2Binding(@NonNull RelativeLayoutPadding rootView, @NonNull CardView mGoBtn,
      @NonNull ImageView mMusicSetBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayoutPadding mRefreshLayout, @NonNull ImageView mSettingBtn) {
    this.rootView = rootView;
    this.mGoBtn = mGoBtn;
    this.mMusicSetBtn = mMusicSetBtn;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSettingBtn = mSettingBtn;
  }

  @Override
  @NonNull
  public RelativeLayoutPadding getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and parent, if given, only supplies layout params. Attaching
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_run_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunHome2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null jumps past the return to the throw, so only
    // one missing id is reported even if several are absent.
    missingId: {
      id = R.id.mGoBtn;
      CardView mGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mGoBtn == null) {
        break missingId;
      }

      id = R.id.mMusicSetBtn;
      ImageView mMusicSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (mMusicSetBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id keeps its previous value. A wrong root type throws
      // ClassCastException here directly instead of reaching the missing-id message.
      RelativeLayoutPadding mRefreshLayout = (RelativeLayoutPadding) rootView;

      id = R.id.mSettingBtn;
      ImageView mSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSettingBtn == null) {
        break missingId;
      }

      return new FragmentRunHome2Binding((RelativeLayoutPadding) rootView, mGoBtn, mMusicSetBtn,
          mRecyclerView, mRefreshLayout, mSettingBtn);
    }
    // Example: with mGoBtn and mMusicSetBtn present but no mRecyclerView, id still holds
    // R.id.mRecyclerView here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
