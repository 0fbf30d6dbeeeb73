// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): alignment values.
package com.anychart.enums;

public enum Align { LEFT, CENTER, RIGHT, TOP, BOTTOM }
