/*
 * Performs a one-time injection while constructing the view, through a delegate built lazily by
 * getDelegate. E0 forwards to that delegate, and its result is cast to an interface whose f method
 * receives this view as an ExpandableLayout.
 */
package com.elnetec.presentation.screen.list.view.expandable;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ExpandableBase<V extends f, P extends d<V>> extends n<V, P> implements b {
   private i delegate;
   private boolean injected;
   ExpandableBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.df.b) this.E0()).f((ExpandableLayout) com.microsoft.clarity.gp.d.a(this));
      }
   }
   @Override
   public final Object E0() {
      return this.getDelegate().E0();
   }
   public final i getDelegate() {
      if (this.delegate == null) {
         // The first call builds the delegate and later calls return the same instance, so
         // injection and E0 share it.
         this.delegate = this.createDelegate();
      }
      return this.delegate;
   }
   protected i createDelegate() {
      return new i(this, false);
   }
}
