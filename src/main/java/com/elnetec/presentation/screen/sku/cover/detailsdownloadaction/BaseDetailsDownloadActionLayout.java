/*
 * Abstract layout base whose constructor injects once, passing itself cast to
 * DetailsDownloadActionLayout to the object returned by E0. The component manager that backs E0 is
 * created on first access, without locking, and cached in a field.
 */
package com.elnetec.presentation.screen.sku.cover.detailsdownloadaction;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BaseDetailsDownloadActionLayout<V extends f, P extends d<V>> extends n<V, P> implements b {

    private i componentManager;

    private boolean injected;


    BaseDetailsDownloadActionLayout(Context context, AttributeSet attributeSet, int styleAttribute) {

        super(context, attributeSet, styleAttribute);

        // Because inject is called from the superclass-side constructor, subclass fields are not
        // yet initialized when it runs.
        inject();
    }

    protected void inject() {

        if (!injected) {

            // The flag is set before the call so that repeated inject calls become no-ops.
            injected = true;

            ((com.microsoft.clarity.ng.b) E0()).e((DetailsDownloadActionLayout) com.microsoft.clarity.gp.d.a(this));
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
