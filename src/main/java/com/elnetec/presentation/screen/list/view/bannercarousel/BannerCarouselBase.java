/*
 * Base view for ScreenSectionBannerCarouselLayout that calls C on the object E0 returns, passing
 * itself, while it is being constructed. The object comes from a cached i made on first use. A
 * subclass of another type fails the cast with ClassCastException.
 */
package com.elnetec.presentation.screen.list.view.bannercarousel;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class BannerCarouselBase<V extends f, P extends d<V>> extends e<V, P> implements com.microsoft.clarity.gp.b {
    private boolean injected;

    BannerCarouselBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection happens inside the constructor, so a subclass constructor body already sees
        // injected dependencies.
        injectDependencies();
    }

    // Injects the concrete layout once through the generated component.
    protected void injectDependencies() {
        if (!this.injected) {
            // The flag is set before injecting, so repeated calls cannot inject twice.
            this.injected = true;
            ((com.microsoft.clarity.we.b) E0()).C((ScreenSectionBannerCarouselLayout) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public final Object E0() {
        return componentManager().E0();
    }

    private i componentManager;

    public final i componentManager() {
        // Lazy creation means no i exists until E0 or injection needs one.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected i createComponentManager() {
        return new i(this, false);
    }
}
