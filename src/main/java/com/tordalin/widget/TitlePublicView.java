package com.tordalin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.StringRes;

import com.tordalin.databinding.TitlePublicViewBinding;

/**
 * Standard title bar: back button, centred title and an optional text on the right. Java, because
 * Kotlin callers reach the back button both as {@code leftImg} and as {@code getLeftImg()}.
 */
public class TitlePublicView extends FrameLayout {

  public final TitlePublicViewBinding binding;

  public TitlePublicView(Context context) {
    this(context, null);
  }

  public TitlePublicView(Context context, AttributeSet attrs) {
    super(context, attrs);
    binding = TitlePublicViewBinding.inflate(LayoutInflater.from(context), this, true);
  }

  public void setTitle(@StringRes int title) {
    binding.toolbarTitle.setText(title);
  }

  public ImageView getLeftImg() {
    return binding.toolbarBack;
  }
}
