/*
 * Binds fragment_invite_record: a LinearLayout root with a title view and a RecyclerView named
 * recyclerView. inflate passes the inflated root to bind, which looks up mTitleView and then
 * recyclerView. It builds the holder, or throws naming the first id it did not find.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.TitlePublicView;

public final class FragmentInviteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private FragmentInviteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TitlePublicView mTitleView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mTitleView = mTitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent decides below whether parent gets the view.
    View root = inflater.inflate(R.layout.fragment_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both views are absent the error names mTitleView.
      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInviteRecordBinding((LinearLayout) rootView, mTitleView, recyclerView);
    }
    // Produces a package:id/entry name for the message rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
