package com.elnetec.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout number_picker_view (written by hand in the form the view-binding compiler gives). */
public final class ViewNumberPickerBinding implements ViewBinding {
  private final View rootView;
  public final View decrementButton;
  public final View incrementButton;
  public final TextView text;

  private ViewNumberPickerBinding(View rootView) {
    this.rootView = rootView;
    decrementButton = rootView.findViewById(R.id.decrementButton);
    incrementButton = rootView.findViewById(R.id.incrementButton);
    text = rootView.findViewById(R.id.text);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewNumberPickerBinding bind(View rootView) {
    return new ViewNumberPickerBinding(rootView);
  }
}
