/*
 * Buffers 16-bit samples from the stream as little-endian bytes while recording is on, and writes
 * them out behind a 44-byte WAV header. Every method takes the object's lock, so stream callbacks
 * and UI calls never interleave. The activity calls startRecording, then stopRecording before
 * saveWav, and reads getSampleCount for progress.
 */
package com.calsafen.jiyyo.care_provider;

import com.jalsatro.blehelper.streamer.BleStreamer;
import com.jalsatro.blehelper.streamer.StreamingState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the sound a BLE stethoscope streams (decoded 16-bit samples from BleStreamer) and saves
 * it as a mono WAV file, the attachment a referral's reports get.
 */
public class ProviderStethoscopeUtil implements BleStreamer.SampleListener {

    /** Samples per second of the stethoscope stream. */
    public static final int SAMPLE_RATE = 8000;

    /**
     * Two bytes per sample, low byte first, which is the layout the WAV data chunk needs.
     */
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private boolean recording;
    /**
     * Stays NOT_STREAMING until the first state callback arrives.
     */
    private StreamingState streamingState = StreamingState.NOT_STREAMING;

    public synchronized void startRecording() {
        // Discards the previous take, so every recording starts empty.
        pcm.reset();
        recording = true;
    }

    public synchronized void stopRecording() {
        recording = false;
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    public synchronized StreamingState getStreamingState() {
        return streamingState;
    }

    /** Number of samples recorded so far. */
    public synchronized int getSampleCount() {
        // Two bytes per sample: 16000 bytes / 2 = 8000 samples, one second at SAMPLE_RATE.
        return pcm.size() / 2;
    }

    @Override
    public synchronized void onSampleReceived(short[] samples) {
        // Samples that arrive while not recording are dropped, so the stream can run before record
        // is pressed.
        if (!recording) {
            return;
        }
        for (short sample : samples) {
            // Low byte then high byte: 0x1234 is written as 0x34, 0x12, and -2 (0xFFFE) as 0xFE,
            // 0xFF.
            pcm.write(sample & 0xff);
            pcm.write((sample >> 8) & 0xff);
        }
    }

    @Override
    public synchronized void onStreamingStateChanged(StreamingState streamingState) {
        this.streamingState = streamingState;
    }

    /** Writes the recorded samples as a 16-bit mono PCM WAV file. */
    public synchronized void saveWav(File file) throws IOException {
        byte[] data = pcm.toByteArray();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            // Counts every byte after this field: 36 header bytes plus the data. For example,
            // 16000 data bytes give 16036, and the file is 16044 bytes.
            writeInt(out, 36 + data.length);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            // A 16-byte fmt chunk, format 1 (PCM), one channel.
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            // Byte rate 8000 × 2 = 16000, block align of 2 bytes per frame, 16 bits per sample.
            writeInt(out, SAMPLE_RATE * 2);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            // The data chunk size is the buffer length alone, without the header.
            writeInt(out, data.length);
            out.write(data);
        }
    }

    /**
     * Little-endian, four bytes: 16036 (0x3EA4) is written as A4 3E 00 00.
     */
    private static void writeInt(FileOutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }

    private static void writeShort(FileOutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
