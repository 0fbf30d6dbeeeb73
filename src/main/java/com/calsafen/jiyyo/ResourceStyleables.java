package com.calsafen.jiyyo;

public final class ResourceStyleables {
  public static final int[] noAttrsA = {
  };

  public static final int[] noAttrsB = {
  };

  public static final int[] attrIds = {
          0x7f040164,0x7f040165,0x7f040166,0x7f040167,0x7f040168,0x7f040169,0x7f04016a,0x7f04016b
          ,0x7f04016c,0x7f04016d,0x7f04016e
  };

  public static final int[] attrIdD = {
          0x7f040315
  };

  public static final int[] attrIdE = {
          0x7f04024b
  };
}
