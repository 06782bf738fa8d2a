/*
 * Wires this view once during construction. E0, forwarded to a delegate that getDelegate creates
 * lazily, supplies an object cast to an interface whose q method receives the view as a
 * MediaOutdatedLayout.
 */
package com.elnetec.presentation.screen.list.view.mediaoutdated;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class MediaOutdatedBase<V extends f, P extends d<V>> extends n<V, P> implements b {
   private i delegate;
   private boolean injected;
   MediaOutdatedBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      // injected starts false, so the first call, from the constructor, does the work and every
      // later call is a no-op.
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.if_.b) this.E0()).q((MediaOutdatedLayout) com.microsoft.clarity.gp.d.a(this));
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
