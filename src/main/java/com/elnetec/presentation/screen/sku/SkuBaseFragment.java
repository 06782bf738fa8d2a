/*
 * Abstract fragment base that supplies a wrapped Context, builds a component manager once, and
 * makes a single injection call that passes this fragment, cast to SkuFragment, to the object
 * returned by E0. Both onAttach overloads create the context wrapper and then inject. getContext
 * creates the wrapper on first use. The injected flag keeps the injection call from running more
 * than once per instance. getComponentManager uses double-checked locking, so concurrent callers
 * share a single instance.
 */
package com.elnetec.presentation.screen.sku;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;

import com.microsoft.clarity.ad.a0;
import com.microsoft.clarity.ad.e0;
import com.microsoft.clarity.ad.t;
import com.microsoft.clarity.dp.g;

public abstract class SkuBaseFragment<A extends Parcelable, M extends t, VM extends a0<M>> extends e0<A, M, VM> implements com.microsoft.clarity.gp.b {

    private ContextWrapper componentContext;

    private boolean baseContextAttached;

    /**
     * volatile makes an instance assigned inside the lock visible to the unlocked first null check
     * in getComponentManager.
     */
    private volatile g componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;


    SkuBaseFragment(int contentLayoutId) {

        super(contentLayoutId);
    }

    private void initContextWrapper() {

        // The wrapper is built only once; later calls keep the first wrapper and the first value
        // of baseContextAttached.
        if (componentContext == null) {

            componentContext = g.b(super.getContext(), this);

            baseContextAttached = com.microsoft.clarity.zo.a.a(super.getContext());
        }
    }

    @Override
    public final Object E0() {

        return getComponentManager().E0();
    }

    @Override
    public Context getContext() {

        // Returns null only when the superclass has no context and baseContextAttached was not
        // set. Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !baseContextAttached) {

            return null;

        } else {

            initContextWrapper();

            return componentContext;
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return com.microsoft.clarity.cp.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        initContextWrapper();

        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        return layoutInflater.cloneInContext(g.c(layoutInflater, this));
    }

    public final g getComponentManager() {

        if (componentManager == null) {

            synchronized (componentManagerLock) {

                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {

                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    protected g createComponentManager() {

        return new g(this);
    }

    protected void injectIfNeeded() {

        if (!injected) {

            // The flag is set before the call so that a second onAttach, or a re-entrant call
            // during injection, does not inject again.
            injected = true;

            ((com.microsoft.clarity.kg.a) E0()).p((SkuFragment) com.microsoft.clarity.gp.d.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;

        // The check passes on the first attach, when there is no wrapper yet, or when the existing
        // wrapper's value from g.d is the same activity instance.
        com.microsoft.clarity.gp.c.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initContextWrapper();

        injectIfNeeded();
    }
}
