/*
 * Abstract layout base whose constructor injects once, passing itself cast to PackElementLayout to
 * the object returned by E0. The component manager behind E0 is created on first access, without
 * locking, and kept for later calls.
 */
package com.elnetec.presentation.screen.sku.packelement;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BasePackElementLayout<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {

    private i componentManager;

    private boolean injected;


    BasePackElementLayout(Context context, AttributeSet attributeSet, int styleAttribute) {

        super(context, attributeSet, styleAttribute);

        // Running inject here means it happens before the subclass's own field initializers.
        inject();
    }

    protected void inject() {

        if (!injected) {

            // The flag is set before the call, which makes any repeat inject call a no-op.
            injected = true;

            ((com.microsoft.clarity.pg.b) E0()).g((PackElementLayout) com.microsoft.clarity.gp.d.a(this));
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
