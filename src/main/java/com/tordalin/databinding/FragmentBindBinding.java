/*
 * Gives typed access to the views of fragment_bind: a LinearLayout root plus two LinearLayout
 * rows, a TitlePublicView and two TextViews. inflate builds the layout and forwards the root to
 * bind. bind resolves each of the five children by id in a fixed order and throws on the first one
 * not found. A returned binding therefore always holds all five.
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

public final class FragmentBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBindEmail;

  @NonNull
  public final LinearLayout llBindTel;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final TextView mTvEmail;

  @NonNull
  public final TextView mTvTel;

  private FragmentBindBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBindEmail,
      @NonNull LinearLayout llBindTel, @NonNull TitlePublicView mTitleView,
      @NonNull TextView mTvEmail, @NonNull TextView mTvTel) {
    this.rootView = rootView;
    this.llBindEmail = llBindEmail;
    this.llBindTel = llBindTel;
    this.mTitleView = mTitleView;
    this.mTvEmail = mTvEmail;
    this.mTvTel = mTvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so root is the layout's own root and can be passed to bind;
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // The layout ids are ll_bind_email and ll_bind_tel while the fields are llBindEmail and
      // llBindTel; renaming either id in the layout changes these R.id references.
      id = R.id.ll_bind_email;
      LinearLayout llBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (llBindEmail == null) {
        break missingId;
      }

      id = R.id.ll_bind_tel;
      LinearLayout llBindTel = ViewBindings.findChildViewById(rootView, id);
      if (llBindTel == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.mTvEmail;
      TextView mTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (mTvEmail == null) {
        break missingId;
      }

      id = R.id.mTvTel;
      TextView mTvTel = ViewBindings.findChildViewById(rootView, id);
      if (mTvTel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentBindBinding((LinearLayout) rootView, llBindEmail, llBindTel, mTitleView,
          mTvEmail, mTvTel);
    }
    // id still holds the id whose lookup returned null, and the thrown message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
