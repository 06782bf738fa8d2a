package com.elnetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout message_bar_view (written by hand in the form the view-binding compiler gives). */
public final class ViewMessageBarBinding implements ViewBinding {
  private final View rootView;
  public final TextView messageLabel;
  public final ImageView image;
  public final View closeButton;
  public final View backgroundView;

  private ViewMessageBarBinding(View rootView) {
    this.rootView = rootView;
    messageLabel = rootView.findViewById(R.id.messageLabel);
    image = rootView.findViewById(R.id.image);
    closeButton = rootView.findViewById(R.id.closeButton);
    backgroundView = rootView.findViewById(R.id.backgroundView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewMessageBarBinding bind(View rootView) {
    return new ViewMessageBarBinding(rootView);
  }
}
