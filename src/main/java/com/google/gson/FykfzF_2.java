package com.google.gson;

import java.lang.reflect.Field;

public interface FykfzF_2 {
  /**
   * Returns the name to use for the given field.
   */
  public String translateName(Field field);
}
