/*
 * Abstract layout base whose constructor injects once, passing itself cast to SectionHeaderLayout
 * to the object returned by E0. E0 delegates to a component manager that is created lazily,
 * without locking, and then reused.
 */
package com.elnetec.presentation.screen.sku.sectionheader;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BaseSectionHeaderLayout<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {

    private i componentManager;

    private boolean injected;


    BaseSectionHeaderLayout(Context context, AttributeSet attributeSet, int styleAttribute) {

        super(context, attributeSet, styleAttribute);

        // inject runs during construction, before any subclass field initializers run.
        inject();
    }

    protected void inject() {

        if (!injected) {

            // The flag is set first so that calling inject again does not repeat the injection.
            injected = true;

            ((com.microsoft.clarity.qg.b) E0()).h((SectionHeaderLayout) com.microsoft.clarity.gp.d.a(this));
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
