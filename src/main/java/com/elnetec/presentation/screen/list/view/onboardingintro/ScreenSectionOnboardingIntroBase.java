/*
 * Performs a single injection while the view is constructed. The delegate, created on demand by
 * getDelegate, answers E0, whose result is cast to an interface and given this view as a
 * ScreenSectionOnboardingIntroLayout through p.
 */
package com.elnetec.presentation.screen.list.view.onboardingintro;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ScreenSectionOnboardingIntroBase<V extends f, P extends d<V>> extends n<V, P> implements b {
   private i delegate;
   private boolean injected;
   ScreenSectionOnboardingIntroBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.kf.b) this.E0()).p((ScreenSectionOnboardingIntroLayout) com.microsoft.clarity.gp.d.a(this));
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
   /**
    * Reached from the constructor through injectDependencies and E0, so an override runs before
    * subclass fields are initialized.
    */
   protected i createDelegate() {
      return new i(this, false);
   }
}
