/*
 * Gives typed access to the views of the activity_country_code layout: an edit text, a
 * RecyclerView, a WaveSideBar and a title bar, all under a LinearLayout root. inflate always ends
 * in bind, which checks the four children in order. It either throws for the first absent one or
 * returns an instance whose final fields are all set.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.TitlePublicView;
import com.tordalin.widget.WaveSideBar;

public final class ActivityCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mClearEditText;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final WaveSideBar mSideBar;

  @NonNull
  public final TitlePublicView mTitleView;

  /**
   * Reached only from bind after all four lookups succeed, so every argument is non-null.
   */
  private ActivityCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mClearEditText, @NonNull RecyclerView mRecyclerView,
      @NonNull WaveSideBar mSideBar, @NonNull TitlePublicView mTitleView) {
    this.rootView = rootView;
    this.mClearEditText = mClearEditText;
    this.mRecyclerView = mRecyclerView;
    this.mSideBar = mSideBar;
    this.mTitleView = mTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation; the root is added to it below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.mClearEditText;
      EditText mClearEditText = ViewBindings.findChildViewById(rootView, id);
      if (mClearEditText == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // If both this view and mSideBar are absent, the error names mRecyclerView, since the search
      // stops here first.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSideBar;
      WaveSideBar mSideBar = ViewBindings.findChildViewById(rootView, id);
      if (mSideBar == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCountryCodeBinding((LinearLayout) rootView, mClearEditText, mRecyclerView,
          mSideBar, mTitleView);
    }
    // getResourceName gives the id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
