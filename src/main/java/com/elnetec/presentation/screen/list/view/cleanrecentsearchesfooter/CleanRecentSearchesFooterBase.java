/*
 * Runs a one-time injection as the view is built: the object from E0 is cast to an interface and
 * handed this view as a CleanRecentSearchesFooterLayout. E0 forwards to a delegate that
 * getDelegate creates on first use and then reuses for the life of the view.
 */
package com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class CleanRecentSearchesFooterBase<V extends f, P extends d<V>> extends n<V, P> implements b {
   private i delegate;
   private boolean injected;
   CleanRecentSearchesFooterBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Runs after super returns, so an override of injectDependencies executes before any
      // subclass field initializers or constructor body.
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.bf.a) this.E0()).r((CleanRecentSearchesFooterLayout) com.microsoft.clarity.gp.d.a(this));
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
