package com.microsoft.clarity.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout view_rating (written by hand in the form the view-binding compiler gives). */
public final class ViewRatingBinding implements ViewBinding {
  private final View rootView;
  public final ImageView star1;
  public final ImageView star2;
  public final ImageView star3;
  public final ImageView star4;
  public final ImageView star5;

  private ViewRatingBinding(View rootView) {
    this.rootView = rootView;
    star1 = rootView.findViewById(R.id.star1);
    star2 = rootView.findViewById(R.id.star2);
    star3 = rootView.findViewById(R.id.star3);
    star4 = rootView.findViewById(R.id.star4);
    star5 = rootView.findViewById(R.id.star5);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewRatingBinding bind(View rootView) {
    return new ViewRatingBinding(rootView);
  }
}
