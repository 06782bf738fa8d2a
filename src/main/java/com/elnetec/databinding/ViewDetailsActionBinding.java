package com.elnetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.PieProgressView;

/** View binding of layout view_details_action (written by hand in the form the view-binding compiler gives). */
public final class ViewDetailsActionBinding implements ViewBinding {
  private final View rootView;
  public final ImageView iconImageView;
  public final TextView iconTextView;
  public final PieProgressView pieProgress;

  private ViewDetailsActionBinding(View rootView) {
    this.rootView = rootView;
    iconImageView = rootView.findViewById(R.id.iconImageView);
    iconTextView = rootView.findViewById(R.id.iconTextView);
    pieProgress = rootView.findViewById(R.id.pieProgress);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewDetailsActionBinding bind(View rootView) {
    return new ViewDetailsActionBinding(rootView);
  }
}
