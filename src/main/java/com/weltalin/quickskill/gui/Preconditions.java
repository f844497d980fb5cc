/*
 * Argument and null checks that throw with a message: checkArgument throws
 * IllegalArgumentException when its condition is true, and checkNotNull throws
 * NullPointerException on null and otherwise returns the object.
 */
package com.weltalin.quickskill.gui;

public class Preconditions {
  public static void checkArgument(boolean statement, String message) {
    if (statement) {
      throw new IllegalArgumentException(message);
    }
  }
  
  public static <T> T checkNotNull(T object) {
    return checkNotNull(object, "The validated object is null");
  }
  
  public static <T> T checkNotNull(T object, String message, Object... values) {
    if (object == null) {
      // The message goes through String.format, so ("missing %s", "key") reads "missing key".
      throw new NullPointerException(String.format(message, values));
    }
    return object;
  }
}
