package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.playpause.PlayPauseView;

/** View binding of layout view_player_play_buttons (written by hand in the form the view-binding compiler gives). */
public final class ViewPlayerPlayButtonsBinding implements ViewBinding {
  private final View rootView;
  public final ImageView jumpBackImage;
  public final TextView jumpBackText;
  public final View jumpBackLayout;
  public final View jumpForwardLayout;
  public final TextView jumpForwardText;
  public final ImageView jumpForwardImage;
  public final PlayPauseView playPause;

  private ViewPlayerPlayButtonsBinding(View rootView) {
    this.rootView = rootView;
    jumpBackImage = rootView.findViewById(R.id.jumpBackImage);
    jumpBackText = rootView.findViewById(R.id.jumpBackText);
    jumpBackLayout = rootView.findViewById(R.id.jumpBackLayout);
    jumpForwardLayout = rootView.findViewById(R.id.jumpForwardLayout);
    jumpForwardText = rootView.findViewById(R.id.jumpForwardText);
    jumpForwardImage = rootView.findViewById(R.id.jumpForwardImage);
    playPause = rootView.findViewById(R.id.playPause);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewPlayerPlayButtonsBinding bind(View rootView) {
    return new ViewPlayerPlayButtonsBinding(rootView);
  }
}
