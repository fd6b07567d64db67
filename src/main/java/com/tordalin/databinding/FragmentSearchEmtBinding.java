/*
 * Binds the fragment_search_emt layout, whose root is a LinearLayout, to seven typed child views,
 * among them an EditText, an ImageView, a RecyclerView, a SmartRefreshLayout and a TitleView. The
 * inflate overloads create the root and hand it to bind. bind looks up every id in a fixed order
 * and returns a populated instance, or throws an exception naming the first id it could not find.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchEmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Unlike the run-home bindings, this refresh layout is a separate child found by its own id, not
   * the root view.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout mSearch;

  @NonNull
  public final RelativeLayout mSearchParent;

  @NonNull
  public final TitleView titleView;

  private FragmentSearchEmtBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearBtn,
      @NonNull EditText etSearch, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull LinearLayout mSearch,
      @NonNull RelativeLayout mSearchParent, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.etSearch = etSearch;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSearch = mSearch;
    this.mSearchParent = mSearchParent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly.
   */
  @NonNull
  public static FragmentSearchEmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent, when given, supplying the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search_emt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, skipping the constructor; id then names the
    // lookup that failed.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // The view with this id must be a SmartRefreshLayout or a subclass; otherwise the assignment
      // throws ClassCastException instead of taking the missing-id path.
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mSearch;
      LinearLayout mSearch = ViewBindings.findChildViewById(rootView, id);
      if (mSearch == null) {
        break missingId;
      }

      id = R.id.mSearchParent;
      RelativeLayout mSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (mSearchParent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all seven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new FragmentSearchEmtBinding((LinearLayout) rootView, clearBtn, etSearch, mRecyclerView,
          mRefreshLayout, mSearch, mSearchParent, titleView);
    }
    // Example: if clearBtn and etSearch are found but mRecyclerView is not, id holds
    // R.id.mRecyclerView and the NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
