/*
 * Base class for play-progress views that runs a one-time injection step from its constructor and
 * creates one component manager lazily, which E0 delegates to.
 */
package com.elnetec.presentation.common.base.productlist.playprogress;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.n;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class PlayProgressBaseView<V extends f, P extends d<V>> extends n<V, P>
        implements com.microsoft.clarity.gp.b {

    /**
     * Built by createComponentManager on the first getComponentManager call and reused for every
     * later call.
     */
    private i componentManager;
    /**
     * Set before the injection call, so any later inject call returns without doing anything.
     */
    private boolean injected;

    PlayProgressBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Because this runs from the constructor, inject, E0 and createComponentManager overrides
        // all run before subclass fields are initialized.
        this.inject();
    }

    // Injects dependencies into this view only once.
    protected void inject() {
        if (!injected) {
            injected = true;
            ((com.microsoft.clarity.zc.a) this.E0()).b((PlayProgressLayout) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public final Object E0() {
        return this.getComponentManager().E0();
    }

    public final i getComponentManager() {
        if (componentManager == null) {
            componentManager = this.createComponentManager();
        }

        return componentManager;
    }

    /**
     * Called at most once per view, through getComponentManager, and that first call happens
     * during construction.
     */
    protected i createComponentManager() {
        return new i(this, false);
    }
}
