/*
 * Hands this view, as a ProductReviewLayout, to the d method of the interface that the E0 result
 * is cast to, doing so once from the constructor. E0 goes to a delegate created lazily and held
 * for reuse.
 */
package com.elnetec.presentation.screen.list.view.productreview;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class ProductReviewBase<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {
   private i delegate;
   private boolean injected;
   ProductReviewBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // If the value from gp.d.a is not a ProductReviewLayout, the cast throws and construction
      // fails.
      this.injectDependencies();
   }
   // Injects this view through the generated component, only once.
   protected void injectDependencies() {
      if (!this.injected) {
         this.injected = true;
         ((com.microsoft.clarity.mf.c) this.E0()).d((ProductReviewLayout) com.microsoft.clarity.gp.d.a(this));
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
