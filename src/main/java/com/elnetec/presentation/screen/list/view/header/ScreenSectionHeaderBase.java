/*
 * Builds its delegate lazily and injects itself once at construction. E0 goes through the
 * delegate, the result is cast to an interface, and B is called on it with this view as a
 * ScreenSectionHeaderLayout.
 */
package com.elnetec.presentation.screen.list.view.header;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.s;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ScreenSectionHeaderBase<V extends f, P extends d<V>> extends s<V, P> implements b {
   private i delegate;
   private boolean injected;
   ScreenSectionHeaderBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         // The flag is set before the call, so a repeated call, even one reached from within the
         // injection, returns without injecting again.
         this.injected = true;
         ((com.microsoft.clarity.ef.b) this.E0()).B((ScreenSectionHeaderLayout) com.microsoft.clarity.gp.d.a(this));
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
