/*
 * Binds the layout_emt_home_left_date layout, whose LinearLayout root also serves as the
 * mFreeLeftView field, so getRoot and mFreeLeftView return the same object. Only mLeftRemindTv
 * needs a lookup. bind throws a NullPointerException naming it if it is absent, and either inflate
 * overload ends in bind.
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

public final class LayoutEmtHomeLeftDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mFreeLeftView;

  @NonNull
  public final TextView mLeftRemindTv;

  private LayoutEmtHomeLeftDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mFreeLeftView, @NonNull TextView mLeftRemindTv) {
    this.rootView = rootView;
    this.mFreeLeftView = mFreeLeftView;
    this.mLeftRemindTv = mLeftRemindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmtHomeLeftDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmtHomeLeftDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_emt_home_left_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmtHomeLeftDateBinding bind(@NonNull View rootView) {
    // The root view itself is mFreeLeftView.
    LinearLayout mFreeLeftView = (LinearLayout) rootView;

    int id;
    // With a single required child, the labeled block can only exit with id set to
    // R.id.mLeftRemindTv.
    missingId: {
      id = R.id.mLeftRemindTv;
      TextView mLeftRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mLeftRemindTv == null) {
        break missingId;
      }

      return new LayoutEmtHomeLeftDateBinding((LinearLayout) rootView, mFreeLeftView,
          mLeftRemindTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
