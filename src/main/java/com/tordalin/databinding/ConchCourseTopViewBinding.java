/*
 * Holds six required views of conch_course_top_view: a cover image, buy and play buttons, and
 * three text views. bind finds them by id in that order and builds the binding only when all
 * exist. The first missing one stops the search, and its resource name is thrown in a
 * NullPointerException. Both inflate overloads end in bind.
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
 * Binding for conch_course_top_view: the conch course header.
 */
public final class ConchCourseTopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView mBuyBtn;

  @NonNull
  public final TextView mPlayBtn;

  @NonNull
  public final TextView tvEpisodes;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  private ConchCourseTopViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull TextView mBuyBtn,
      @NonNull TextView mPlayBtn,
      @NonNull TextView tvEpisodes,
      @NonNull TextView tvIntroduce,
      @NonNull TextView tvName) {
    // Fields are final and set once here, so a binding always points at the same views of one
    // inflated layout.
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.mBuyBtn = mBuyBtn;
    this.mPlayBtn = mPlayBtn;
    this.tvEpisodes = tvEpisodes;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConchCourseTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConchCourseTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here plus a manual addView keeps the returned view as the layout root for bind;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.conch_course_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConchCourseTopViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding that view's id; the return inside the block means
    // the throw below runs only on a miss.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.mBuyBtn;
      TextView mBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBuyBtn == null) {
        break missingId;
      }

      id = R.id.mPlayBtn;
      TextView mPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPlayBtn == null) {
        break missingId;
      }

      id = R.id.tvEpisodes;
      TextView tvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodes == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new ConchCourseTopViewBinding((LinearLayout) rootView, ivCover, mBuyBtn, mPlayBtn, tvEpisodes, tvIntroduce, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
