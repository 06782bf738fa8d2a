/*
 * Injects itself once at construction by casting the E0 result, which comes from a lazily made and
 * reused delegate, to an interface and calling l with this view as a
 * ScreenSectionProductGridLayout.
 */
package com.elnetec.presentation.screen.list.view.productgrid;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ScreenSectionProductGridBase<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {
   private i delegate;
   private boolean injected;
   ScreenSectionProductGridBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.lf.b) this.E0()).l((ScreenSectionProductGridLayout) com.microsoft.clarity.gp.d.a(this));
      }
   }
   @Override
   public final Object E0() {
      return this.getDelegate().E0();
   }
   /**
    * Final, so every caller, including E0, gets the same cached delegate. Subclasses can change
    * only how it is made, through createDelegate.
    */
   public final i getDelegate() {
      if (this.delegate == null) {
         this.delegate = this.createDelegate();
      }
      return this.delegate;
   }
   protected i createDelegate() {
      return new i(this, false);
   }
}
