package com.cloudinary.g;

import java.util.List;

public class c_2 {

  // Returns the first class name that can be instantiated, or null if none can
  public static <T> T find(List<String> classNames) {
    for (int i = 0; i < classNames.size(); i++) {
      Object object = c_2.<T>load(classNames.get(i));
      if (object != null) {
        return (T) object;
      }
    }
    return null;
  }

  /**
   * Needs a public no-argument constructor; any failure to load, access or construct the class
   * yields null.
   */
  public static <T> T load(String className) {
    Object object = null;
    try {
      object = (T) Class.forName(className).newInstance();
    } catch (Exception ex) {
    }
    return (T) object;
  }
}
