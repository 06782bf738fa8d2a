package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout view_player_seek_bar (written by hand in the form the view-binding compiler gives). */
public final class ViewPlayerSeekBarBinding implements ViewBinding {
  private final View rootView;
  public final SeekBar seekBar;
  public final TextView timeLabel;

  private ViewPlayerSeekBarBinding(View rootView) {
    this.rootView = rootView;
    seekBar = rootView.findViewById(R.id.seekBar);
    timeLabel = rootView.findViewById(R.id.timeLabel);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewPlayerSeekBarBinding bind(View rootView) {
    return new ViewPlayerSeekBarBinding(rootView);
  }
}
