/*
 * Binds the fragment_bind_new_code layout: a LinearLayout root with a title view, a phone
 * description label, a separated code input and a send-code label. inflate inflates the layout and
 * then delegates to bind. bind resolves the four ids in declaration order and either returns a
 * fully populated holder or throws, naming the first id it could not find.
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
import com.tordalin.widget.separatededittext.SeparatedEditText;

public final class FragmentBindNewCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeparatedEditText etCode;

  @NonNull
  public final TitlePublicView mTitleView;

  @NonNull
  public final TextView tvPhoneDesc;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Only bind calls this, after all four lookups have succeeded, so no argument is null.
   */
  private FragmentBindNewCodeBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatedEditText etCode, @NonNull TitlePublicView mTitleView,
      @NonNull TextView tvPhoneDesc, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.mTitleView = mTitleView;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindNewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindNewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends LayoutParams here; attachToParent decides below whether the
    // view is added to it.
    View root = inflater.inflate(R.layout.fragment_bind_new_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindNewCodeBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, which is the missing one once the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.etCode;
      SeparatedEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // If etCode is missing, this and later lookups never run, and etCode is the id the error
      // names.
      id = R.id.mTitleView;
      TitlePublicView mTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mTitleView == null) {
        break missingId;
      }

      id = R.id.tvPhoneDesc;
      TextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
      return new FragmentBindNewCodeBinding((LinearLayout) rootView, etCode, mTitleView,
          tvPhoneDesc, tvSendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
