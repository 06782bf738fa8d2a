package com.elnetec.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.CompoundIconTextView;

/** View binding of layout view_empty (written by hand in the form the view-binding compiler gives). */
public final class ViewEmptyBinding implements ViewBinding {
  private final View rootView;
  public final CompoundIconTextView compoundText;
  public final TextView ctaButton;

  private ViewEmptyBinding(View rootView) {
    this.rootView = rootView;
    compoundText = rootView.findViewById(R.id.compoundText);
    ctaButton = rootView.findViewById(R.id.ctaButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewEmptyBinding bind(View rootView) {
    return new ViewEmptyBinding(rootView);
  }
}
