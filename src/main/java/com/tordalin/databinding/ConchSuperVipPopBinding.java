/*
 * bind looks up mCloseBtn, then mPayBtn, under the LinearLayout root and builds the binding only
 * when both exist; the first missing one is named by resource in a NullPointerException. inflate
 * always routes the inflated root through bind.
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

import com.tordalin.R;

/**
 * Binding for conch_super_vip_pop: the super VIP bundle explanation with its pay button.
 */
public final class ConchSuperVipPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCloseBtn;

  @NonNull
  public final TextView mPayBtn;

  private ConchSuperVipPopBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView mCloseBtn,
      @NonNull TextView mPayBtn) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mPayBtn = mPayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConchSuperVipPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConchSuperVipPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.conch_super_vip_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConchSuperVipPopBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves with id naming the missing view; success returns from inside, so the throw
    // runs only on a miss.
    missingId: {
      id = R.id.mCloseBtn;
      ImageView mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mPayBtn;
      TextView mPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPayBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ConchSuperVipPopBinding((LinearLayout) rootView, mCloseBtn, mPayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
