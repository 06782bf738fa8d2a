package com.elnetec.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.elnetec.R;

/** View binding of layout view_gain_access (written by hand in the form the view-binding compiler gives). */
public final class ViewGainAccessBinding implements ViewBinding {
  private final View rootView;
  public final ImageView icon;
  public final ImageView discountIcon;
  public final ImageView subscriptionDiscountIcon;
  public final ImageView subscriptionIcon;
  public final ImageView oneOffIcon;
  public final View overlayView;
  public final TextView titleTextView;
  public final TextView subtitleTextView;
  public final TextView oneOffLowestCatalogDiscountPriceLabel;
  public final LinearLayout oneOffLowestCatalogDiscountPriceRoot;

  private ViewGainAccessBinding(View rootView) {
    this.rootView = rootView;
    icon = rootView.findViewById(R.id.icon);
    discountIcon = rootView.findViewById(R.id.discountIcon);
    subscriptionDiscountIcon = rootView.findViewById(R.id.subscriptionDiscountIcon);
    subscriptionIcon = rootView.findViewById(R.id.subscriptionIcon);
    oneOffIcon = rootView.findViewById(R.id.oneOffIcon);
    overlayView = rootView.findViewById(R.id.overlayView);
    titleTextView = rootView.findViewById(R.id.titleTextView);
    subtitleTextView = rootView.findViewById(R.id.subtitleTextView);
    oneOffLowestCatalogDiscountPriceLabel = rootView.findViewById(R.id.oneOffLowestCatalogDiscountPriceLabel);
    oneOffLowestCatalogDiscountPriceRoot = rootView.findViewById(R.id.oneOffLowestCatalogDiscountPriceRoot);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Binds the views of the layout that {@code rootView} holds. */
  public static ViewGainAccessBinding bind(View rootView) {
    return new ViewGainAccessBinding(rootView);
  }
}
