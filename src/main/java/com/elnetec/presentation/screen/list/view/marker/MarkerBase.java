/*
 * At construction, this view asks its lazily built delegate, through E0, for an object. It casts
 * that object to an interface and passes itself as a MarkerLayout to H, guarded so this happens
 * once.
 */
package com.elnetec.presentation.screen.list.view.marker;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class MarkerBase<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {
   private i delegate;
   private boolean injected;
   MarkerBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.hf.b) this.E0()).H((MarkerLayout) com.microsoft.clarity.gp.d.a(this));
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
      // Built once per view, since getDelegate stores the result and returns it on every later
      // call.
      return new i(this, false);
   }
}
