package com.elnetec.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout comp_cover (written by hand in the form the view-binding compiler gives). */
public final class ViewCoverFrameBinding implements ViewBinding {
  private final View rootView;
  public final ImageView coverImage;

  private ViewCoverFrameBinding(View rootView) {
    this.rootView = rootView;
    coverImage = rootView.findViewById(R.id.coverImage);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewCoverFrameBinding bind(View rootView) {
    return new ViewCoverFrameBinding(rootView);
  }
}
