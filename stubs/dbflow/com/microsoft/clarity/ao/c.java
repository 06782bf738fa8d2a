// Stand-in for DBFlow 4's config.DatabaseHolder (obfuscated as ao.c): the global type converters (Date, Boolean).
package com.microsoft.clarity.ao;

import com.microsoft.clarity.bo.f;
import com.microsoft.clarity.bo.h;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class c {
  private final Map<Class<?>, h> converters = new HashMap<>();

  public c() {
    converters.put(Date.class, new f());
    converters.put(Boolean.class, new com.microsoft.clarity.bo.c());
  }

  public h getTypeConverterForClass(Class<?> type) {
    return converters.get(type);
  }
}
