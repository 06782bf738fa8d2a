/*
 * On construction, hands this view, cast to ScreenSectionHeroLayout, to the A method of the object
 * that E0 returns. E0 is forwarded to a cached delegate, and the injected flag keeps the step to a
 * single run.
 */
package com.elnetec.presentation.screen.list.view.hero;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ScreenSectionHeroBase<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {
   private i delegate;
   private boolean injected;
   ScreenSectionHeroBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.ff.c) this.E0()).A((ScreenSectionHeroLayout) com.microsoft.clarity.gp.d.a(this));
      }
   }
   @Override
   public final Object E0() {
      // Goes through getDelegate rather than the field, so the delegate exists even when E0 is
      // first reached during construction.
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
