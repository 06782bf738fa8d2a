package com.elnetec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.SquareImageView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/** View binding of layout player_cover_view (written by hand in the form the view-binding compiler gives). */
public final class ViewPlayerCoverBinding implements ViewBinding {
  private final View rootView;
  public final FrameLayout attachmentCoverRoot;
  public final SquareImageView attachmentImage;
  public final MaterialProgressBar attachmentProgress;
  public final RelativeLayout attachmentRoot;
  public final ContentLoadingProgressBar bufferWheel;
  public final ImageView coverImage;

  private ViewPlayerCoverBinding(View rootView) {
    this.rootView = rootView;
    attachmentCoverRoot = rootView.findViewById(R.id.attachmentCoverRoot);
    attachmentImage = rootView.findViewById(R.id.attachmentImage);
    attachmentProgress = rootView.findViewById(R.id.attachmentProgress);
    attachmentRoot = rootView.findViewById(R.id.attachmentRoot);
    bufferWheel = rootView.findViewById(R.id.bufferWheel);
    coverImage = rootView.findViewById(R.id.coverImage);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewPlayerCoverBinding bind(View rootView) {
    return new ViewPlayerCoverBinding(rootView);
  }
}
