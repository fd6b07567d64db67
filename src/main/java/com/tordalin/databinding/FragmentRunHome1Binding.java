/*
 * Binds the fragment_run_home1 layout to twelve typed public view fields, eleven of them looked up
 * by id beneath the root. Either inflate overload produces the root view and passes it to bind.
 * bind checks every required id in a fixed order and builds the instance only when all are
 * present; otherwise it throws an exception naming the first missing id. The root must be a
 * LinearLayoutPadding, and it is exposed twice: through getRoot and as mRefreshLayout. Instances
 * hold nothing but these final references.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.LinearLayoutPadding;

public final class FragmentRunHome1Binding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that bind stores in mRefreshLayout.
   */
  @NonNull
  private final LinearLayoutPadding rootView;

  @NonNull
  public final ImageView mArrowLeft;

  @NonNull
  public final ImageView mArrowRight;

  /**
   * Typed as CardView, so the layout's view with this id must be a CardView or a subclass; any
   * other type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final CardView mGoBtn;

  @NonNull
  public final ImageView mMusicSetBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final LinearLayoutPadding mRefreshLayout;

  @NonNull
  public final ImageView mSettingBtn;

  @NonNull
  public final LinearLayout mSettingLayout;

  @NonNull
  public final LinearLayout mTargetSetLayout;

  @NonNull
  public final TextView mTimeTv;

  @NonNull
  public final TextView mTimeTv2;

  @NonNull
  public final TextView mTypeTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentRunHome1Binding(@NonNull LinearLayoutPadding rootView,
      @NonNull ImageView mArrowLeft, @NonNull ImageView mArrowRight, @NonNull CardView mGoBtn,
      @NonNull ImageView mMusicSetBtn, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayoutPadding mRefreshLayout, @NonNull ImageView mSettingBtn,
      @NonNull LinearLayout mSettingLayout, @NonNull LinearLayout mTargetSetLayout,
      @NonNull TextView mTimeTv, @NonNull TextView mTimeTv2, @NonNull TextView mTypeTv) {
    this.rootView = rootView;
    this.mArrowLeft = mArrowLeft;
    this.mArrowRight = mArrowRight;
    this.mGoBtn = mGoBtn;
    this.mMusicSetBtn = mMusicSetBtn;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mSettingBtn = mSettingBtn;
    this.mSettingLayout = mSettingLayout;
    this.mTargetSetLayout = mTargetSetLayout;
    this.mTimeTv = mTimeTv;
    this.mTimeTv2 = mTimeTv2;
    this.mTypeTv = mTypeTv;
  }

  @Override
  @NonNull
  public LinearLayoutPadding getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunHome1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false in every case, so inflation itself never attaches. Any attaching is done by the
    // explicit addView below, and parent is used here only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_run_home1, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunHome1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the constructor. Since the block ends in a return, the code after it runs only
    // through a break.
    missingId: {
      id = R.id.mArrowLeft;
      ImageView mArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (mArrowLeft == null) {
        break missingId;
      }

      id = R.id.mArrowRight;
      ImageView mArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (mArrowRight == null) {
        break missingId;
      }

      id = R.id.mGoBtn;
      CardView mGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mGoBtn == null) {
        break missingId;
      }

      id = R.id.mMusicSetBtn;
      ImageView mMusicSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (mMusicSetBtn == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // Here the root doubles as mRefreshLayout, and the cast throws ClassCastException if the
      // layout's root isn't a LinearLayoutPadding. It doesn't touch id, and it cannot break out,
      // so a later failure still reports its own id.
      LinearLayoutPadding mRefreshLayout = (LinearLayoutPadding) rootView;

      id = R.id.mSettingBtn;
      ImageView mSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSettingBtn == null) {
        break missingId;
      }

      id = R.id.mSettingLayout;
      LinearLayout mSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSettingLayout == null) {
        break missingId;
      }

      id = R.id.mTargetSetLayout;
      LinearLayout mTargetSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTargetSetLayout == null) {
        break missingId;
      }

      id = R.id.mTimeTv;
      TextView mTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTv == null) {
        break missingId;
      }

      id = R.id.mTimeTv2;
      TextView mTimeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTv2 == null) {
        break missingId;
      }

      id = R.id.mTypeTv;
      TextView mTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTypeTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the same root reference fills both
      // rootView and mRefreshLayout.
      return new FragmentRunHome1Binding((LinearLayoutPadding) rootView, mArrowLeft, mArrowRight,
          mGoBtn, mMusicSetBtn, mRecyclerView, mRefreshLayout, mSettingBtn, mSettingLayout,
          mTargetSetLayout, mTimeTv, mTimeTv2, mTypeTv);
    }
    // Reached only through a break. Example: if mArrowLeft through mRecyclerView are found but
    // mSettingBtn is absent, id is R.id.mSettingBtn and the message ends with a name of the form
    // package:id/mSettingBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
