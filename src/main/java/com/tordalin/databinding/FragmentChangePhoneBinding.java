/*
 * Typed view holder for fragment_change_phone. bind finds a confirm TextView, a TitlePublicView
 * and the phoneNum TextView under a LinearLayout root and keeps them in final fields. inflate
 * builds the layout and then delegates to bind.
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
import com.tordalin.widget.TitlePublicView;

public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mBtnConfirm;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final TextView phoneNum;

  private FragmentChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mBtnConfirm, @NonNull TitlePublicView mTitleView,
      @NonNull TextView phoneNum) {
    this.rootView = rootView;
    this.mBtnConfirm = mBtnConfirm;
    this.mTitleView = mTitleView;
    this.phoneNum = phoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so bind receives the layout's root; parent only supplies layout
    // params when present.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // The generic findChildViewById result is assigned to a TextView, so a view of another type
      // under this id fails with ClassCastException at this assignment.
      id = R.id.mBtnConfirm;
      TextView mBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mBtnConfirm == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentChangePhoneBinding((LinearLayout) rootView, mBtnConfirm, mTitleView,
          phoneNum);
    }
    // id names the first missing view when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
