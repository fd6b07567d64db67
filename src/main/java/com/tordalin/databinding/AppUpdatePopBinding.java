/*
 * Binds the views of the app_update_pop layout. inflate builds the layout and hands its root to
 * bind, and callers that already have a root can call bind directly. bind looks up five required
 * child views by id and keeps them in final fields beside the LinearLayout root. The private
 * constructor is reached only from bind, so an instance exists only when every view was found.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.tordalin.R;

public final class AppUpdatePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCloseBtn;

  @NonNull
  public final TextView mDescriptionTv;

  @NonNull
  public final RoundCornerProgressBar mProgressBar;

  @NonNull
  public final TextView mUpdateBtn;

  @NonNull
  public final TextView mVersionNameTv;

  private AppUpdatePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCloseBtn,
      @NonNull TextView mDescriptionTv, @NonNull RoundCornerProgressBar mProgressBar,
      @NonNull TextView mUpdateBtn, @NonNull TextView mVersionNameTv) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mDescriptionTv = mDescriptionTv;
    this.mProgressBar = mProgressBar;
    this.mUpdateBtn = mUpdateBtn;
    this.mVersionNameTv = mVersionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdatePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // given parent still builds the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.app_update_pop, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdatePopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      id = R.id.mCloseBtn;
      ImageView mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mDescriptionTv;
      TextView mDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mDescriptionTv == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      RoundCornerProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mUpdateBtn;
      TextView mUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUpdateBtn == null) {
        break missingId;
      }

      id = R.id.mVersionNameTv;
      TextView mVersionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mVersionNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AppUpdatePopBinding((LinearLayout) rootView, mCloseBtn, mDescriptionTv,
          mProgressBar, mUpdateBtn, mVersionNameTv);
    }
    // Reached only through a break, with id holding the first view that was not found;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
