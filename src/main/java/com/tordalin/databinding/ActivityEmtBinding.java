/*
 * Gives typed access to the activity_emt layout: a RelativeLayout root holding an image view and
 * an included layout bound through LayoutEmtBgBinding. inflate leads to bind, which needs both
 * children and throws, naming the first one it cannot find.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class ActivityEmtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutEmtBgBinding mBg;

  @NonNull
  public final ImageView mBgImgAll;

  private ActivityEmtBinding(@NonNull RelativeLayout rootView, @NonNull LayoutEmtBgBinding mBg,
      @NonNull ImageView mBgImgAll) {
    this.rootView = rootView;
    this.mBg = mBg;
    this.mBgImgAll = mBgImgAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, not by the inflater; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_emt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.mBg;
      View mBg = ViewBindings.findChildViewById(rootView, id);
      if (mBg == null) {
        break missingId;
      }
      // This view is bound before mBgImgAll is looked up, so an exception from
      // LayoutEmtBgBinding.bind comes out before a missing mBgImgAll is reported.
      LayoutEmtBgBinding binding_mBg = LayoutEmtBgBinding.bind(mBg);

      id = R.id.mBgImgAll;
      ImageView mBgImgAll = ViewBindings.findChildViewById(rootView, id);
      if (mBgImgAll == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityEmtBinding((RelativeLayout) rootView, binding_mBg, mBgImgAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
