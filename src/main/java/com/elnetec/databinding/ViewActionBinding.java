package com.elnetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.PieProgressView;

/** View binding of layout comp_action (written by hand in the form the view-binding compiler gives). */
public final class ViewActionBinding implements ViewBinding {
  private final View rootView;
  public final TextView titleTextView;
  public final TextView subtitle1TextView;
  public final ImageView icon;
  public final ImageView subtitle1Icon;
  public final PieProgressView pieProgress;

  private ViewActionBinding(View rootView) {
    this.rootView = rootView;
    titleTextView = rootView.findViewById(R.id.titleTextView);
    subtitle1TextView = rootView.findViewById(R.id.subtitle1TextView);
    icon = rootView.findViewById(R.id.icon);
    subtitle1Icon = rootView.findViewById(R.id.subtitle1Icon);
    pieProgress = rootView.findViewById(R.id.pieProgress);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewActionBinding bind(View rootView) {
    return new ViewActionBinding(rootView);
  }
}
