package com.elnetec.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** View binding of layout loading_view (written by hand in the form the view-binding compiler gives). */
public final class ViewLoadingBinding implements ViewBinding {
  private final View rootView;

  private ViewLoadingBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewLoadingBinding bind(View rootView) {
    return new ViewLoadingBinding(rootView);
  }
}
