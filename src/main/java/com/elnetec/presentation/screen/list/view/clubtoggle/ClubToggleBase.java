/*
 * Injects this view from its constructor. E0 yields an object that is cast to an interface, and
 * the value gp.d.a returns for this view is cast to ClubToggleLayout and passed in. E0 is backed
 * by a lazily created, cached delegate.
 */
package com.elnetec.presentation.screen.list.view.clubtoggle;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ClubToggleBase<V extends f, P extends d<V>> extends n<V, P> implements b {
   private i delegate;
   private boolean injected;
   ClubToggleBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.cf.b) this.E0()).u((ClubToggleLayout) com.microsoft.clarity.gp.d.a(this));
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
    * Overridable, but called during construction, so an override must not use subclass fields.
    */
   protected i createDelegate() {
      return new i(this, false);
   }
}
