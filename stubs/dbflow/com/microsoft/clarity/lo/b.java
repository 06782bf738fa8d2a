// Stand-in for DBFlow 4's structure.BaseModel (obfuscated as lo.b): a model that writes and reads itself
// through its table's adapter.
package com.microsoft.clarity.lo;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Has no insert() or update(), both of which DBFlow's BaseModel has.
 */
public abstract class b {
  @SuppressWarnings("unchecked")
  private f<Object> adapter() {
    return (f<Object>) FlowManager.h((Class<Object>) (Class<?>) getClass());
  }

  public boolean save() {
    return adapter().save(this);
  }

  public boolean delete() {
    return adapter().delete(this);
  }

  public boolean exists() {
    return adapter().exists(this);
  }

  public void load() {
    adapter().load(this);
  }
}
