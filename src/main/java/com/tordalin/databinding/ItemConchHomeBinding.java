/*
 * Binds item_conch_home, whose root LinearLayout is exposed twice, as getRoot() and as innerView,
 * together with one ImageView child. inflate creates the tree and bind either builds the binding
 * or throws if mImageView is absent.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class ItemConchHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerView;

  @NonNull
  public final ImageView mImageView;

  private ItemConchHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerView,
      @NonNull ImageView mImageView) {
    this.rootView = rootView;
    this.innerView = innerView;
    this.mImageView = mImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conch_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConchHomeBinding bind(@NonNull View rootView) {
    // The root layout doubles as innerView.
    LinearLayout innerView = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when mImageView exists.
    int id;
    missingId: {
      id = R.id.mImageView;
      // The search covers only views below rootView and does not match the root's own id;
      // innerView comes from the cast instead.
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      return new ItemConchHomeBinding((LinearLayout) rootView, innerView, mImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent id in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
