package com.elnetec.presentation.screen.list.view.tabchanger;

import android.content.Context;
import android.util.AttributeSet;

import com.microsoft.clarity.ad.e;
import com.microsoft.clarity.dp.i;
import com.microsoft.clarity.nm.d;
import com.microsoft.clarity.nm.f;

public abstract class TabChangerViewBase<V extends f, P extends d<V>> extends e<V, P>
    implements com.microsoft.clarity.gp.b {

  private i componentManager;
  private boolean componentInjected;

  /**
   * Creates the view and injects its dependencies.
   *
   * @param context view context
   * @param attrs passed attributes
   * @param defStyleAttr passed style
   */
  TabChangerViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs before subclass field initializers, so overrides of injectDependencies or
    // createComponentManager must not rely on subclass fields.
    injectDependencies();
  }

  /** Injects this view's dependencies if it wasn't done already. */
  protected void injectDependencies() {
    if (!componentInjected) {
      // Set before injecting, so a repeated call, or a call after a failed injection, does
      // nothing.
      componentInjected = true;
      // Throws ClassCastException unless this view resolves to a TabChangerLayout.
      ((com.microsoft.clarity.uf.b) E0()).t((TabChangerLayout) com.microsoft.clarity.gp.d.a(this));
    }
  }

  /**
   * Returns the component built by the view's component manager.
   *
   * @return view component
   */
  @Override
  public final Object E0() {
    return getComponentManager().E0();
  }

  /**
   * Returns the view's component manager, creating it on first use.
   *
   * @return view component manager
   */
  public final i getComponentManager() {
    // Later calls return the same manager, so the view keeps one component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Creates a new view component manager.
   *
   * @return view component manager
   */
  protected i createComponentManager() {
    return new i(this, false);
  }
}
