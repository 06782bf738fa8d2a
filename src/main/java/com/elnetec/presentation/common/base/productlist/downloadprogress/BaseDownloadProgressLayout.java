/*
 * Base for a download progress view that passes itself, once, to the object E0 obtains from a
 * lazily made component manager, and does so from its constructor.
 */
package com.elnetec.presentation.common.base.productlist.downloadprogress;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BaseDownloadProgressLayout<V extends f, P extends d<V>> extends n<V, P> implements b {
    private i componentManager;

    private boolean injected;

    BaseDownloadProgressLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Runs right after the superclass constructor, so the view has been passed on before the
        // body of any subclass constructor runs.
        injectMembers();
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((com.microsoft.clarity.yc.a) E0()).E((DownloadProgressLayout) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public final Object E0() {
        return getComponentManager().E0();
    }

    public final i getComponentManager() {
        // Created on first use without a lock; the first use comes from injectMembers in the
        // constructor, through E0.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected i createComponentManager() {
        return new i(this, false);
    }
}
