/*
 * Base activity for ClubOnboardingActivity that waits for the Context-available callback and then
 * passes itself to the b method of the object E0 returns. E0 goes through a component manager that
 * is created lazily once, even under concurrent first calls. The ViewModel factory default is
 * routed through com.microsoft.clarity.cp.a.a.
 */
package com.elnetec.presentation.screen.clubonboarding;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.sc.c;
import com.microsoft.clarity.sc.d;

public abstract class ClubOnboardingBase<V extends com.microsoft.clarity.sc.e, P extends d<V>> extends c<V, P> implements b {
    /**
     * Marked volatile together with the lock below so that one construction is safely visible to
     * every thread.
     */
    private volatile com.microsoft.clarity.dp.a componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    ClubOnboardingBase() {
        // The listener is added while the object is constructed, which is before any context
        // callback can fire. Injection therefore happens on the first callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ClubOnboardingBase.this.injectActivity();
            }
        });
    }

    @Override
    public final Object E0() {
        return componentManager().E0();
    }

    public final com.microsoft.clarity.dp.a componentManager() {
        if (this.componentManager == null) {
            // Only threads that found null enter the lock. The inner check means exactly one of
            // them calls createComponentManager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected com.microsoft.clarity.dp.a createComponentManager() {
        return new com.microsoft.clarity.dp.a(this);
    }

    // Injects the concrete activity once through the generated component.
    protected void injectActivity() {
        // A guard keeps injection to a single pass. Without it, every context callback would
        // inject the activity again.
        if (!this.injected) {
            this.injected = true;
            ((com.microsoft.clarity.fe.a) E0()).b((ClubOnboardingActivity) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback argument to
        // com.microsoft.clarity.cp.a.a along with this activity.
        return com.microsoft.clarity.cp.a.a(this, super.getDefaultViewModelProviderFactory());
    }
}
