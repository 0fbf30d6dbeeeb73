package com.jalsatro.blehelper.streamer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The BLE stethoscope stream: state packets set the decoder, sample packets give 40 samples each. */
public class AdpcmDecoderTest {

    @Test
    public void decodesASamplePacketFromTheRestoredState() {
        AdpcmDecoder decoder = new AdpcmDecoder();
        // index 0 (step 7), predictor 100
        decoder.restoreState(new byte[]{0, 0, 100, 0, 0, 0});
        byte[] packet = new byte[20];
        packet[0] = (byte) 0xF7; // low nibble 7 (+11), then high nibble F (-delta at index 8, step 16)
        short[] samples = decoder.decode(packet);
        assertEquals(40, samples.length);
        assertEquals(111, samples[0]);
        // index 0 + 8 = 8, step 16: delta 2+16+8+4 = 30, subtracted
        assertEquals(81, samples[1]);
        // index 8 + 8 = 16 (step 34): nibble 0 adds 34 >> 3 = 4
        assertEquals(85, samples[2]);
    }

    @Test
    public void clampsThePredictorToSixteenBitsAndTheRestoredIndexToTheTable() {
        AdpcmDecoder decoder = new AdpcmDecoder();
        // index 200 is clamped to 88 (step 32767); predictor 32760
        decoder.restoreState(new byte[]{(byte) 200, 0, (byte) 0xF8, 0x7F, 0, 0});
        byte[] packet = new byte[20];
        packet[0] = 0x07;
        short[] samples = decoder.decode(packet);
        assertEquals(32767, samples[0]);
    }

    @Test
    public void ignoresPacketsOfTheWrongLength() {
        AdpcmDecoder decoder = new AdpcmDecoder();
        assertArrayEquals(new short[0], decoder.decode(new byte[19]));
        decoder.restoreState(new byte[]{10, 0, 1, 0, 0, 0, 0});
        short[] samples = decoder.decode(new byte[20]);
        // state unchanged: index 0 (step 7), predictor 0, nibble 0 adds step>>3 = 0
        assertEquals(0, samples[0]);
    }
}
