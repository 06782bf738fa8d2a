package com.elnetec.presentation.screen.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.microsoft.clarity.gp.b;
import com.microsoft.clarity.sc.c;
import com.microsoft.clarity.sc.d;

public abstract class MainActivityBase<V extends com.microsoft.clarity.sc.e, P extends d<V>>
    extends c<V, P> implements b {

  private volatile com.microsoft.clarity.dp.a componentManager;
  private final Object componentLock = new Object();
  private boolean componentInjected = false;

  MainActivityBase() {
    // An activity has no base context while it is being constructed, so injection waits for the
    // context-available callback instead of running here.
    initOnContextAvailableListener();
  }

  private void initOnContextAvailableListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Returns the component built by the activity component manager.
   *
   * @return activity component
   */
  @Override
  public final Object E0() {
    return componentManager().E0();
  }

  /**
   * Returns the activity component manager, creating it once under a lock.
   *
   * @return activity component manager
   */
  public final com.microsoft.clarity.dp.a componentManager() {
    // The volatile field lets later calls skip the lock, and the second check inside stops two
    // threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new activity component manager.
   *
   * @return activity component manager
   */
  protected com.microsoft.clarity.dp.a createComponentManager() {
    return new com.microsoft.clarity.dp.a(this);
  }

  /** Injects the activity's dependencies if it wasn't done already. */
  protected void injectActivity() {
    if (!componentInjected) {
      // Set before injecting, so a second callback, or a call after a failed injection, does
      // nothing.
      componentInjected = true;
      ((com.microsoft.clarity.vf.b) E0()).f((MainActivity) com.microsoft.clarity.gp.d.a(this));
    }
  }

  /**
   * Wraps the default view model factory.
   *
   * @return view model factory
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.microsoft.clarity.cp.a.a(this, super.getDefaultViewModelProviderFactory());
  }
}
