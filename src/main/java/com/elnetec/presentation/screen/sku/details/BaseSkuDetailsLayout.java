/*
 * Abstract layout base whose constructor injects once, handing itself cast to SkuDetailsLayout to
 * the object returned by E0. E0 reads through a component manager that is built lazily, without
 * synchronization, and reused afterwards.
 */
package com.elnetec.presentation.screen.sku.details;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BaseSkuDetailsLayout<V extends f, P extends d<V>> extends n<V, P> implements b {

    private i componentManager;

    private boolean injected;


    BaseSkuDetailsLayout(Context context, AttributeSet attributeSet, int styleAttribute) {

        super(context, attributeSet, styleAttribute);

        // inject runs during construction, before subclass field initializers execute.
        inject();
    }

    protected void inject() {

        if (!injected) {

            // The flag is set first so that any later inject call returns without injecting again.
            injected = true;

            ((com.microsoft.clarity.og.d) E0()).i((SkuDetailsLayout) com.microsoft.clarity.gp.d.a(this));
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
