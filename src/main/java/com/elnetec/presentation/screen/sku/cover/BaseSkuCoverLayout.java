/*
 * Abstract layout base that makes a one-time injection call from its constructor, passing itself
 * cast to SkuCoverLayout to the object returned by E0. E0 delegates to a component manager that is
 * created lazily on first access, without locking, and then reused.
 */
package com.elnetec.presentation.screen.sku.cover;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BaseSkuCoverLayout<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {

    private i componentManager;

    private boolean injected;


    BaseSkuCoverLayout(Context context, AttributeSet attributeSet, int styleAttribute) {

        super(context, attributeSet, styleAttribute);

        // inject runs inside this constructor, so it executes before any subclass field
        // initializers.
        inject();
    }

    protected void inject() {

        if (!injected) {

            // The flag is set first, so a later call to inject, for example from a subclass, does
            // nothing.
            injected = true;

            ((com.microsoft.clarity.mg.e) E0()).v((SkuCoverLayout) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public final Object E0() {

        return getComponentManager().E0();
    }

    public final i getComponentManager() {

        if (componentManager == null) {

            componentManager = createComponentManager();
        }

        return componentManager;
    }

    protected i createComponentManager() {

        return new i(this, false);
    }
}
