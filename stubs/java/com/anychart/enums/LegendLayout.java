// Stand-in for AnyChart-Android (com.github.AnyChart:AnyChart-Android, not served; a renderer, so a plain stand-in): how legend items are laid out.
package com.anychart.enums;

public enum LegendLayout { HORIZONTAL, VERTICAL, HORIZONTAL_EXPANDABLE, VERTICAL_EXPANDABLE }
