/*
 * Gives typed access to the agreement_text_view layout, a LinearLayout root holding one TextView,
 * mRemindTv. inflate hands the root to bind, which throws, naming mRemindTv, if that view is
 * absent and otherwise returns the binding.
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

public final class AgreementTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mRemindTv;

  private AgreementTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mRemindTv) {
    this.rootView = rootView;
    this.mRemindTv = mRemindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementTextViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.mRemindTv;
      TextView mRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (mRemindTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after the
      // lookup has passed.
      return new AgreementTextViewBinding((LinearLayout) rootView, mRemindTv);
    }
    // Only mRemindTv can be named here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
