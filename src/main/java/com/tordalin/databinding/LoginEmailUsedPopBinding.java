/*
 * Binds the login_email_used_pop layout, a RelativeLayout root that holds a CardView and a title
 * TextView. Both inflate overloads end in bind, which resolves mCardView and then mTitleTv by id
 * and builds the binding only when both exist.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class LoginEmailUsedPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView mTitleTv;

  private LoginEmailUsedPopBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView mCardView, @NonNull TextView mTitleTv) {
    this.rootView = rootView;
    this.mCardView = mCardView;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailUsedPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the root later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailUsedPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added at most once, by the explicit addView below when
    // attachToParent is true. A null parent at that point throws a NullPointerException.
    View root = inflater.inflate(R.layout.login_email_used_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailUsedPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mCardView;
      // Because lookups go in order, a layout that lacks both views reports mCardView, not
      // mTitleTv.
      CardView mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new LoginEmailUsedPopBinding((RelativeLayout) rootView, mCardView, mTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
