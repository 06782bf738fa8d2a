// Stand-in for DBFlow 4's converter.DateConverter (obfuscated as bo.f): a Date as epoch milliseconds.
package com.microsoft.clarity.bo;

import java.util.Date;

public class f extends h<Long, Date> {
  @Override
  public Long getDBValue(Date model) {
    return model == null ? null : model.getTime();
  }

  @Override
  public Date getModelValue(Long data) {
    return data == null ? null : new Date(data);
  }
}
