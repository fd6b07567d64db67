/*
 * Binds the fragment_invite layout, which holds a Banner, its CircleIndicator3 and several
 * LinearLayout buttons under a title view. The inflate methods inflate the layout and hand the
 * root to bind, and callers may also call bind on a view they inflated themselves. bind looks up
 * the seven children in order and throws, naming the resource, at the first one that is missing.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.TitlePublicView;
import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final LinearLayout mShareBtn;

  @NonNull
  public final LinearLayout mShareBtnUrl;

  @NonNull
  public final LinearLayout mShareGoogle;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final LinearLayout saveButton2;

  /**
   * Only bind calls this constructor, after it has confirmed that each argument is non-null.
   */
  private FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CircleIndicator3 indicator, @NonNull LinearLayout mShareBtn,
      @NonNull LinearLayout mShareBtnUrl, @NonNull LinearLayout mShareGoogle,
      @NonNull TitlePublicView mTitleView, @NonNull LinearLayout saveButton2) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.mShareBtn = mShareBtn;
    this.mShareBtnUrl = mShareBtnUrl;
    this.mShareGoogle = mShareGoogle;
    this.mTitleView = mTitleView;
    this.saveButton2 = saveButton2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the view is added to parent
    // below; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    int id;
    // For example, if banner and indicator are found but mShareBtn is absent, id still holds
    // R.id.mShareBtn when the block exits, and the exception names that resource.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mShareBtn;
      LinearLayout mShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtn == null) {
        break missingId;
      }

      id = R.id.mShareBtnUrl;
      LinearLayout mShareBtnUrl = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnUrl == null) {
        break missingId;
      }

      id = R.id.mShareGoogle;
      LinearLayout mShareGoogle = ViewBindings.findChildViewById(rootView, id);
      if (mShareGoogle == null) {
        break missingId;
      }

      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.saveButton2;
      LinearLayout saveButton2 = ViewBindings.findChildViewById(rootView, id);
      if (saveButton2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentInviteBinding((LinearLayout) rootView, banner, indicator, mShareBtn,
          mShareBtnUrl, mShareGoogle, mTitleView, saveButton2);
    }
    // The local variable shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
