/*
 * Runs the injection step from its constructor, passing this view as a MessageLayout to k on the
 * interface that the E0 result is cast to. E0 reaches a delegate built on first use and cached in
 * a field.
 */
package com.elnetec.presentation.screen.list.view.message;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class MessageBase<V extends f, P extends d<V>> extends n<V, P> implements b {
   private i delegate;
   private boolean injected;
   MessageBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Placed after super, so an override of injectDependencies runs before subclass initializers
      // and sees their fields unset.
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.jf.b) this.E0()).k((MessageLayout) com.microsoft.clarity.gp.d.a(this));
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
