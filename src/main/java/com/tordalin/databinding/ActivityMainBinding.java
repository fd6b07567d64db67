/*
 * Gives typed access to the twelve required views of the activity_main layout under a
 * RelativeLayout root. Among them are a bottom navigation bar, a fragment host, a
 * CoordinatorLayout, two player containers and a HomeVideoView. Both inflate overloads end in
 * bind, which resolves every child by id in a fixed order before it builds the binding. The first
 * id it cannot find stops the search and becomes a NullPointerException, so callers get either
 * every field set or no binding at all. The fields are final and public, set once by the private
 * constructor.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.HomeVideoView;
import com.tordalin.widget.MainBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgRela;

  /**
   * Looked up by the id bottom_nav; the fields use the camel-case form of snake_case ids, as do
   * contentFrame, navHostContainer and slidingLayout.
   */
  @NonNull
  public final MainBottomNavigationView bottomNav;

  @NonNull
  public final RelativeLayout containerParent;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RelativeLayout mAssistImg;

  @NonNull
  public final ImageView mBgImg;

  /**
   * A separate view from mBgImg with its own id; both are required.
   */
  @NonNull
  public final ImageView mBgImg2;

  @NonNull
  public final FrameLayout mBigPlayerContainer;

  @NonNull
  public final FrameLayout mSmallPlayerContainer;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final CoordinatorLayout slidingLayout;

  @NonNull
  public final HomeVideoView videoView;

  /**
   * Only bind calls this, after all twelve lookups succeed, so no argument is null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgRela,
      @NonNull MainBottomNavigationView bottomNav, @NonNull RelativeLayout containerParent,
      @NonNull RelativeLayout contentFrame, @NonNull RelativeLayout mAssistImg,
      @NonNull ImageView mBgImg, @NonNull ImageView mBgImg2,
      @NonNull FrameLayout mBigPlayerContainer, @NonNull FrameLayout mSmallPlayerContainer,
      @NonNull FragmentContainerView navHostContainer, @NonNull CoordinatorLayout slidingLayout,
      @NonNull HomeVideoView videoView) {
    this.rootView = rootView;
    this.bgRela = bgRela;
    this.bottomNav = bottomNav;
    this.containerParent = containerParent;
    this.contentFrame = contentFrame;
    this.mAssistImg = mAssistImg;
    this.mBgImg = mBgImg;
    this.mBgImg2 = mBgImg2;
    this.mBigPlayerContainer = mBigPlayerContainer;
    this.mSmallPlayerContainer = mSmallPlayerContainer;
    this.navHostContainer = navHostContainer;
    this.slidingLayout = slidingLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bgRela;
      RelativeLayout bgRela = ViewBindings.findChildViewById(rootView, id);
      if (bgRela == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      MainBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.containerParent;
      RelativeLayout containerParent = ViewBindings.findChildViewById(rootView, id);
      if (containerParent == null) {
        break missingId;
      }

      id = R.id.content_frame;
      RelativeLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.mAssistImg;
      RelativeLayout mAssistImg = ViewBindings.findChildViewById(rootView, id);
      if (mAssistImg == null) {
        break missingId;
      }

      id = R.id.mBgImg;
      ImageView mBgImg = ViewBindings.findChildViewById(rootView, id);
      if (mBgImg == null) {
        break missingId;
      }

      id = R.id.mBgImg2;
      ImageView mBgImg2 = ViewBindings.findChildViewById(rootView, id);
      if (mBgImg2 == null) {
        break missingId;
      }

      id = R.id.mBigPlayerContainer;
      FrameLayout mBigPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mBigPlayerContainer == null) {
        break missingId;
      }

      id = R.id.mSmallPlayerContainer;
      FrameLayout mSmallPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mSmallPlayerContainer == null) {
        break missingId;
      }

      id = R.id.nav_host_container;
      // If the fragment host is absent, the error names nav_host_container, the resource id, not
      // the field name navHostContainer.
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      CoordinatorLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // With only videoView absent, all eleven earlier lookups succeed before the block is left
      // here at the last one.
      id = R.id.videoView;
      HomeVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivityMainBinding((RelativeLayout) rootView, bgRela, bottomNav, containerParent,
          contentFrame, mAssistImg, mBgImg, mBgImg2, mBigPlayerContainer, mSmallPlayerContainer,
          navHostContainer, slidingLayout, videoView);
    }
    // The message is built from the resource name of the failed id, in package:type/entry form, so
    // it names the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
