package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout view_player_texts (written by hand in the form the view-binding compiler gives). */
public final class ViewPlayerTextsBinding implements ViewBinding {
  private final View rootView;
  public final TextView playerSubtitleText;
  public final TextView previousButton;
  public final TextView nextButton;

  private ViewPlayerTextsBinding(View rootView) {
    this.rootView = rootView;
    playerSubtitleText = rootView.findViewById(R.id.playerSubtitleText);
    previousButton = rootView.findViewById(R.id.previousButton);
    nextButton = rootView.findViewById(R.id.nextButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewPlayerTextsBinding bind(View rootView) {
    return new ViewPlayerTextsBinding(rootView);
  }
}
