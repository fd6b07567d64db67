/*
 * Binds the fragment_run_home3 layout to fourteen typed child view fields under a RelativeLayout
 * root. Unlike the other two run-home bindings, it has no field aliasing the root, and mGoBtn is
 * an ImageView instead of a CardView. Code written against those bindings therefore cannot reuse
 * these field types unchanged. The inflate overloads produce the root and pass it to bind. bind
 * looks up all fourteen ids in declaration order and either returns a fully populated instance or
 * throws an exception naming the first missing one.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;

public final class FragmentRunHome3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mArrowLeft;

  @NonNull
  public final ImageView mArrowRight;

  @NonNull
  public final ImageView mBgImg;

  @NonNull
  public final LinearLayout mBtnLin;

  /**
   * Bound as ImageView here, whereas the same id is bound as CardView in FragmentRunHome1Binding
   * and FragmentRunHome2Binding; each binding's type must match its own layout.
   */
  @NonNull
  public final ImageView mGoBtn;

  @NonNull
  public final TextView mLeftRemindTv;

  @NonNull
  public final ImageView mMusicSetBtn;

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

  @NonNull
  public final LinearLayout mVipLayout1;

  /**
   * Private; bind is the only caller, and it passes fifteen arguments in the same order as the
   * fields.
   */
  private FragmentRunHome3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView mArrowLeft,
      @NonNull ImageView mArrowRight, @NonNull ImageView mBgImg, @NonNull LinearLayout mBtnLin,
      @NonNull ImageView mGoBtn, @NonNull TextView mLeftRemindTv,
      @NonNull ImageView mMusicSetBtn, @NonNull ImageView mSettingBtn,
      @NonNull LinearLayout mSettingLayout, @NonNull LinearLayout mTargetSetLayout,
      @NonNull TextView mTimeTv, @NonNull TextView mTimeTv2, @NonNull TextView mTypeTv,
      @NonNull LinearLayout mVipLayout1) {
    this.rootView = rootView;
    this.mArrowLeft = mArrowLeft;
    this.mArrowRight = mArrowRight;
    this.mBgImg = mBgImg;
    this.mBtnLin = mBtnLin;
    this.mGoBtn = mGoBtn;
    this.mLeftRemindTv = mLeftRemindTv;
    this.mMusicSetBtn = mMusicSetBtn;
    this.mSettingBtn = mSettingBtn;
    this.mSettingLayout = mSettingLayout;
    this.mTargetSetLayout = mTargetSetLayout;
    this.mTimeTv = mTimeTv;
    this.mTimeTv2 = mTimeTv2;
    this.mTypeTv = mTypeTv;
    this.mVipLayout1 = mVipLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunHome3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflation detached. Attaching, if requested, is done by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_run_home3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunHome3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the missing view, so the code after
    // the block runs only on failure.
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

      id = R.id.mBgImg;
      ImageView mBgImg = ViewBindings.findChildViewById(rootView, id);
      if (mBgImg == null) {
        break missingId;
      }

      id = R.id.mBtnLin;
      LinearLayout mBtnLin = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLin == null) {
        break missingId;
      }

      id = R.id.mGoBtn;
      ImageView mGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mGoBtn == null) {
        break missingId;
      }

      id = R.id.mLeftRemindTv;
      TextView mLeftRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mLeftRemindTv == null) {
        break missingId;
      }

      id = R.id.mMusicSetBtn;
      ImageView mMusicSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (mMusicSetBtn == null) {
        break missingId;
      }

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

      id = R.id.mVipLayout1;
      LinearLayout mVipLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mVipLayout1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new FragmentRunHome3Binding((RelativeLayout) rootView, mArrowLeft, mArrowRight, mBgImg,
          mBtnLin, mGoBtn, mLeftRemindTv, mMusicSetBtn, mSettingBtn, mSettingLayout,
          mTargetSetLayout, mTimeTv, mTimeTv2, mTypeTv, mVipLayout1);
    }
    // Example: if the first eight views are present but mSettingLayout is missing, id is
    // R.id.mSettingLayout and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
