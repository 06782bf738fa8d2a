package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout view_player_feature_buttons (written by hand in the form the view-binding compiler gives). */
public final class ViewPlayerFeatureButtonsBinding implements ViewBinding {
  private final View rootView;
  public final TextView snoozeText;
  public final ImageView snoozeBtn;
  public final TextView speedText;
  public final ImageView speedBtn;

  private ViewPlayerFeatureButtonsBinding(View rootView) {
    this.rootView = rootView;
    snoozeText = rootView.findViewById(R.id.snoozeText);
    snoozeBtn = rootView.findViewById(R.id.snoozeBtn);
    speedText = rootView.findViewById(R.id.speedText);
    speedBtn = rootView.findViewById(R.id.speedBtn);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewPlayerFeatureButtonsBinding bind(View rootView) {
    return new ViewPlayerFeatureButtonsBinding(rootView);
  }
}
