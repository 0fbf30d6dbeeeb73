package com.calsafen.jiyyo.utility;

public final class CodeGenerator {

    /**
     * Passes length 6 to RandomStringUtils.randomAlphanumeric and upper-cases the result.
     */
    public static String generateCode() {return generateRandomCode(6);}

    private static final String generateRandomCode(int length) {
        String ret = org.apache.commons.lang3.RandomStringUtils.randomAlphanumeric(length);
        return ret.toUpperCase();
    }
}
