package com.jalsatro.blehelper.streamer;

/**
 * Usage: call the decode method with the byte array of a sample packet. It returns an array of
 * short integers with the samples in them.
 *
 * The predictor and index should be initialized for the decoder to work. They are restored from
 * the state packets through restoreState.
 */
public class AdpcmDecoder {

    /**
     * Step sizes indexed by index, so index must stay within 0..88 (89 entries).
     */
    private static final short[] STEP_TABLE = new short[]{
            7, 8, 9, 10, 11, 12, 13, 14, 16,
            17, 19, 21, 23, 25, 28, 31, 34, 37,
            41, 45, 50, 55, 60, 66, 73, 80, 88,
            97, 107, 118, 130, 143, 157, 173, 190, 209,
            230, 253, 279, 307, 337, 371, 408, 449, 494,
            544, 598, 658, 724, 796, 876, 963, 1060, 1166,
            1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499,
            2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358,
            5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487,
            12635, 13899, 15289, 16818, 18500, 20350, 22385,
            24623, 27086, 29794, 32767};

    /**
     * Indexed by the whole nibble; the sign bit 0x08 does not change the adjustment. Magnitudes
     * 0-3 step the index down by one, and 4-7 step it up by 2, 4, 6 or 8.
     */
    private static final byte[] INDEX_TABLE = new byte[]{
            -1, -1, -1, -1, 2, 4, 6, 8,
            -1, -1, -1, -1, 2, 4, 6, 8};


    private short index = 0;
    private int predictor = 0;

    AdpcmDecoder() {
    }

    /**
     * Updates predictor and index, so nibbles must be fed in stream order. Example: step 7, nibble
     * 0x07 gives delta 0+7+3+1 = 11. Nibble 0x0F subtracts 11 instead.
     */
    private short decodeNibble(byte nibble) {
        short step = STEP_TABLE[index];
        int delta = step >> 3;
        if ((nibble & 0x04) != 0) {
            delta += step;
        }
        if ((nibble & 0x02) != 0) {
            delta += step >> 1;
        }
        if ((nibble & 0x01) != 0) {
            delta += step >> 2;
        }
        if ((nibble & 0x08) != 0) {
            predictor -= delta;
        } else {
            predictor += delta;
        }

        // Keeps the int predictor in 16-bit range before it is cast to short.
        if (predictor > 32767) {
            predictor = 32767;
        } else if (predictor < -32768) {
            predictor = -32768;
        }

        index += INDEX_TABLE[nibble];
        if (index < 0) {
            index = 0;
        }
        if (index > 88) {
            index = 88;
        }

        return (short) predictor;
    }

    /*
     * 2 Bytes Little endian
     */
    private static short readShort(byte[] stateBytes) {
        // Example: bytes {0x10, 0x00} give 16.
        short rc = (short) (stateBytes[0] & 0xff);
        rc = (short) (rc | (((short) stateBytes[1] << 8) & 0xff00));
        return rc;
    }

    /*
     * 4 Bytes Little endian
     */
    private static int readInt(byte[] stateBytes) {
        int rc = 0;

        // The predictor sits in bytes 2-5, after the 2-byte index.
        rc = stateBytes[2] & 0xff;
        rc = rc | ((stateBytes[3] << 8) & 0xff00);
        rc = rc | ((stateBytes[4] << 16) & 0xff0000);
        rc = rc | ((stateBytes[5] << 24) & 0xff000000);
        return rc;
    }

    /**
     * A packet must be exactly 20 bytes, giving 40 samples with the low nibble first. Other
     * lengths give an empty array and leave the state unchanged.
     */
    short[] decode(byte[] bytes) {
        if (bytes.length != 20) {
            return new short[0];
        }
        short[] rc = new short[40];
        for (int i = 0; i < 20; ++i) {
            rc[i * 2] = decodeNibble((byte) (bytes[i] & 0x0f));
            rc[i * 2 + 1] = decodeNibble((byte) ((bytes[i] >> 4) & 0x0f));
        }
        return rc;
    }

    /**
     * A state packet must be exactly 6 bytes: index, then predictor. Other lengths are ignored.
     * Only the index is clamped here; the predictor is clamped when the next nibble is decoded.
     */
    void restoreState(byte[] stateBytes) {
        if (stateBytes.length != 6) {
            return;
        }

        short restoredIndex = readShort(stateBytes);
        if (restoredIndex < 0) {
            restoredIndex = 0;
        }
        if (restoredIndex > STEP_TABLE.length - 1) {
            restoredIndex = (short) (STEP_TABLE.length - 1);
        }
        index = restoredIndex;
        predictor = readInt(stateBytes);
    }
}
