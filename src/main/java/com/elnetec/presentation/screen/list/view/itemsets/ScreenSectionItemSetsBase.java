/*
 * Injects this view once during construction by casting the delegate-backed E0 result to an
 * interface and calling s with the view as a ScreenSectionItemSetsElementLayout. The delegate is
 * made on first demand and kept.
 */
package com.elnetec.presentation.screen.list.view.itemsets;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ScreenSectionItemSetsBase<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {
   private i delegate;
   private boolean injected;
   /**
    * Package-private, so only classes in this package can subclass or call it, and injection has
    * already happened by the time it returns.
    */
   ScreenSectionItemSetsBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.gf.b) this.E0()).s((ScreenSectionItemSetsElementLayout) com.microsoft.clarity.gp.d.a(this));
      }
   }
   @Override
   public final Object E0() {
      return this.getDelegate().E0();
   }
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
