package com.elnetec.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.CompoundIconTextView;

/** View binding of layout view_error (written by hand in the form the view-binding compiler gives). */
public final class ViewErrorBinding implements ViewBinding {
  private final View rootView;
  public final CompoundIconTextView iconTextView;

  private ViewErrorBinding(View rootView) {
    this.rootView = rootView;
    iconTextView = rootView.findViewById(R.id.iconTextView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewErrorBinding bind(View rootView) {
    return new ViewErrorBinding(rootView);
  }
}
