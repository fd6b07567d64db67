/*
 * Inflates layout_emt_bg, whose whole content is a single ImageView root, so the binding holds no
 * child fields and bind needs no id lookups.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordalin.R;

public final class LayoutEmtBgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutEmtBgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmtBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmtBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_emt_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmtBgBinding bind(@NonNull View rootView) {
    // bind only casts: it never fails on missing children, but a root that is not an ImageView
    // throws ClassCastException.
    return new LayoutEmtBgBinding((ImageView) rootView);
  }
}
