package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One weight line sent by the Bluetooth serial scale, e.g. "ST,GS,+  1.250kg" (ST stable or US
 * unstable, GS gross or NT net, then the signed weight and its unit) or just "1.250 kg".
 */
public class ScaleReading implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Pattern LINE = Pattern.compile(
            "^\\s*(?:(ST|US|OL)\\s*,\\s*)?(?:(?:GS|NT|TR)\\s*,\\s*)?([+-]?)\\s*(\\d+(?:[.,]\\d+)?)\\s*([a-zA-Z]*)\\s*$");

    private final double weight;
    private final String unit;
    private final boolean stable;

    public ScaleReading(double weight, String unit, boolean stable) {
        this.weight = weight;
        this.unit = unit;
        this.stable = stable;
    }

    /** The reading in a line from the scale; null when the line holds none (or the scale is overloaded). */
    public static ScaleReading parse(String line) {
        if (line == null) {
            return null;
        }
        Matcher m = LINE.matcher(line);
        if (!m.matches() || "OL".equals(m.group(1))) {
            return null;
        }
        double value = Double.parseDouble(m.group(3).replace(',', '.'));
        if ("-".equals(m.group(2))) {
            value = -value;
        }
        String unit = m.group(4).isEmpty() ? "kg" : m.group(4).toLowerCase(Locale.ROOT);
        return new ScaleReading(value, unit, !"US".equals(m.group(1)));
    }

    public double getWeight() {
        return weight;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isStable() {
        return stable;
    }

    public boolean isZero() {
        return weight == 0;
    }

    /** The weight in kilograms (a reading in grams is divided by 1000). */
    public double getWeightInKg() {
        return "g".equals(unit) ? weight / 1000 : weight;
    }
}
