// Stand-in for DBFlow 4's converter.BooleanConverter (obfuscated as bo.c): a Boolean as 1 or 0.
package com.microsoft.clarity.bo;

public class c extends h<Integer, Boolean> {
  @Override
  public Integer getDBValue(Boolean model) {
    return model == null ? null : model ? 1 : 0;
  }

  @Override
  public Boolean getModelValue(Integer data) {
    return data == null ? null : data == 1;
  }
}
