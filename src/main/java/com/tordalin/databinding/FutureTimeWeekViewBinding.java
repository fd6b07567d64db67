/*
 * Inflates the future_time_week_view layout and keeps typed references to its four SWheelView2
 * children, so callers reach them without further lookups. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and builds the binding only when all four are
 * present.
 */
package com.tordalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordalin.R;
import com.tordalin.widget.SWheelView2;

public final class FutureTimeWeekViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SWheelView2 dayView;

  @NonNull
  public final SWheelView2 hourView;

  @NonNull
  public final SWheelView2 minView;

  @NonNull
  public final SWheelView2 textView;

  private FutureTimeWeekViewBinding(@NonNull LinearLayout rootView, @NonNull SWheelView2 dayView,
      @NonNull SWheelView2 hourView, @NonNull SWheelView2 minView, @NonNull SWheelView2 textView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.hourView = hourView;
    this.minView = minView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureTimeWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureTimeWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the root take layout params from
    // that parent. The addView just below runs only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.future_time_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureTimeWeekViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out while id still holds the view being
    // searched for, so the error below names the first missing child. For example, a layout
    // lacking hourView reports that id even if minView is also absent.
    missingId: {
      id = R.id.dayView;
      SWheelView2 dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.hourView;
      SWheelView2 hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minView;
      SWheelView2 minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.textView;
      SWheelView2 textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new FutureTimeWeekViewBinding((LinearLayout) rootView, dayView, hourView, minView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
