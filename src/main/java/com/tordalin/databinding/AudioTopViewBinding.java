/*
 * Holds the fourteen required views of audio_top_view, a LinearLayout header with a background
 * image, counts, listen and pay buttons, and a VIP row. bind looks each one up by id in
 * declaration order and constructs the binding only after all are found. The first absent id ends
 * the search, and its resource name goes into a NullPointerException. Both inflate overloads
 * funnel into bind, so a binding never holds a null view.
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

public final class AudioTopViewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView mAudioCountTv;

  @NonNull
  public final TextView mListenBtn;

  @NonNull
  public final TextView mPayBtn;

  @NonNull
  public final LinearLayout mPayLin;

  /**
   * Typed only as View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View mSpaceView;

  @NonNull
  public final TextView tvCollectionCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvProductCategoryName;

  @NonNull
  public final TextView tvProductIntroduce;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Private: bind is the only path, and it passes views already checked non-null.
   */
  private AudioTopViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackground,
      @NonNull TextView mAudioCountTv, @NonNull TextView mListenBtn, @NonNull TextView mPayBtn,
      @NonNull LinearLayout mPayLin, @NonNull View mSpaceView, @NonNull TextView tvCollectionCount,
      @NonNull TextView tvCount, @NonNull TextView tvDownload, @NonNull TextView tvEpisodes,
      @NonNull TextView tvOpenVip, @NonNull TextView tvProductCategoryName,
      @NonNull TextView tvProductIntroduce, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.mAudioCountTv = mAudioCountTv;
    this.mListenBtn = mListenBtn;
    this.mPayBtn = mPayBtn;
    this.mPayLin = mPayLin;
    this.mSpaceView = mSpaceView;
    this.tvCollectionCount = tvCollectionCount;
    this.tvCount = tvCount;
    this.tvDownload = tvDownload;
    this.tvEpisodes = tvEpisodes;
    this.tvOpenVip = tvOpenVip;
    this.tvProductCategoryName = tvProductCategoryName;
    this.tvProductIntroduce = tvProductIntroduce;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against a
   * container until the caller adds the view.
   */
  @NonNull
  public static AudioTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the return value as the layout root, which bind
    // needs, while the parent still supplies layout params; attachToParent true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.audio_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the missing view, so the exception names the
    // first absent one in declaration order.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.mAudioCountTv;
      TextView mAudioCountTv = ViewBindings.findChildViewById(rootView, id);
      if (mAudioCountTv == null) {
        break missingId;
      }

      id = R.id.mListenBtn;
      TextView mListenBtn = ViewBindings.findChildViewById(rootView, id);
      if (mListenBtn == null) {
        break missingId;
      }

      id = R.id.mPayBtn;
      TextView mPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPayBtn == null) {
        break missingId;
      }

      id = R.id.mPayLin;
      LinearLayout mPayLin = ViewBindings.findChildViewById(rootView, id);
      if (mPayLin == null) {
        break missingId;
      }

      // mSpaceView is looked up like any other view, so even this plain View must exist in the
      // layout.
      id = R.id.mSpaceView;
      View mSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (mSpaceView == null) {
        break missingId;
      }

      id = R.id.tvCollectionCount;
      TextView tvCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvEpisodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName;
      TextView tvProductCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName == null) {
        break missingId;
      }

      id = R.id.tvProductIntroduce;
      TextView tvProductIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntroduce == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found.
      return new AudioTopViewBinding((LinearLayout) rootView, ivBackground, mAudioCountTv,
          mListenBtn, mPayBtn, mPayLin, mSpaceView, tvCollectionCount, tvCount, tvDownload,
          tvEpisodes, tvOpenVip, tvProductCategoryName, tvProductIntroduce, vipLayout);
    }
    // Example: a layout without tvOpenVip and also without vipLayout reports tvOpenVip, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
