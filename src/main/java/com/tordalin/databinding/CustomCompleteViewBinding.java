/*
 * The FrameLayout root and its single mReplayBtn make up the whole binding. bind fails with a
 * NullPointerException naming mReplayBtn's resource when the button is absent, and with
 * ClassCastException when the root is not a FrameLayout. Both inflate overloads end in bind.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

/**
 * Binding for custom_complete_view: the "playback finished" overlay.
 */
public final class CustomCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mReplayBtn;

  private CustomCompleteViewBinding(@NonNull FrameLayout rootView, @NonNull TextView mReplayBtn) {
    this.rootView = rootView;
    this.mReplayBtn = mReplayBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the XML root are not resolved until a container adds the
   * view.
   */
  @NonNull
  public static CustomCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards makes bind receive the layout root; attaching with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCompleteViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a miss always reports mReplayBtn.
    missingId: {
      id = R.id.mReplayBtn;
      TextView mReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mReplayBtn == null) {
        break missingId;
      }

      return new CustomCompleteViewBinding((FrameLayout) rootView, mReplayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
