/*
 * Base view for BrowseHeaderItemLayout, parameterised by a view type V bound to the item data type
 * M. It injects itself through the a method of the object E0 returns while being constructed, and
 * the object comes from a lazily cached i.
 */
package com.elnetec.presentation.screen.list.view.browseheaderitem;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.h;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.qm.d;

public abstract class BrowseHeaderItemBase<V extends d<M>, M, P extends com.microsoft.clarity.nm.d<V>> extends h<V, M, P> implements b {
    private boolean injected;

    BrowseHeaderItemBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injecting in the constructor means dependencies are in place before setData can be
        // called on a new instance.
        injectDependencies();
    }

    // Injects the concrete layout once through the generated component.
    protected void injectDependencies() {
        if (!this.injected) {
            // Setting the flag first keeps a second call from injecting again.
            this.injected = true;
            ((com.microsoft.clarity.ze.b) E0()).a((BrowseHeaderItemLayout) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public final Object E0() {
        return componentManager().E0();
    }

    private i componentManager;

    public final i componentManager() {
        // The i is built only when first needed and kept afterward.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected i createComponentManager() {
        return new i(this, false);
    }

    @Override
    public abstract void setData(M m);
}
