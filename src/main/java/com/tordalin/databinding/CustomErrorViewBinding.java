/*
 * The LinearLayout root and its single mRetryBtn make up the whole binding. bind fails with a
 * NullPointerException naming mRetryBtn's resource when the button is absent, and with
 * ClassCastException when the root is not a LinearLayout. Both inflate overloads end in bind.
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

/**
 * Binding for custom_error_view: the playback error overlay.
 */
public final class CustomErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRetryBtn;

  private CustomErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mRetryBtn) {
    this.rootView = rootView;
    this.mRetryBtn = mRetryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the XML root are not resolved until a container adds the
   * view.
   */
  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards makes bind receive the layout root; attaching with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a miss always reports mRetryBtn.
    missingId: {
      id = R.id.mRetryBtn;
      TextView mRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (mRetryBtn == null) {
        break missingId;
      }

      return new CustomErrorViewBinding((LinearLayout) rootView, mRetryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
