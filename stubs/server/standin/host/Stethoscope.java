/*
 * A plain stand-in for the BLE digital stethoscope (a device that can't be had here), on Robolectric's
 * Bluetooth shadows. It is a paired device offering the streaming GATT service that BleStreamer
 * subscribes to: a state characteristic and a sample characteristic, each with its notification
 * descriptor. Once the app has connected, it accepts the connection (the app then finds the service)
 * and streams a heart sound, a "lub-dub" at 72 beats a minute, 8000 samples a second, encoded with IMA
 * ADPCM as the stethoscope sends it: a 6-byte state packet (step index, predictor) before each group of
 * 20-byte sample packets of 40 samples. Notifications are delivered as the platform delivers them, to
 * the callback the app gave connectGatt.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class Stethoscope {

    public static final int SAMPLE_RATE = 8000;
    private static final UUID SERVICE = UUID.fromString("00000000-0001-11e1-9ab4-0002a5d5c51b");
    private static final UUID STATE = UUID.fromString("40000000-0001-11e1-ac36-0002a5d5c51b");
    private static final UUID SAMPLES = UUID.fromString("08000000-0001-11e1-ac36-0002a5d5c51b");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Sample packets sent after each state packet. */
    private static final int PACKETS_PER_STATE = 10;
    private static final short[] STEP = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45, 50, 55, 60, 66, 73, 80,
            88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449, 494, 544,
            598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749,
            3024, 3327, 3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635,
            13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767};
    private static final int[] INDEX_SHIFT = {-1, -1, -1, -1, 2, 4, 6, 8};

    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic state;
    private final BluetoothGattCharacteristic samples;
    private final BluetoothGattService service;
    private BluetoothGatt gatt;
    private int index;
    private int predictor;
    private long time;

    private Stethoscope(BluetoothDevice device) {
        this.device = device;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        state = characteristic(STATE);
        samples = characteristic(SAMPLES);
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    /** Switches the phone's Bluetooth on and pairs a stethoscope of that name with it. */
    public static Stethoscope pair(String name, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        Set<BluetoothDevice> paired = new HashSet<>(adapter.getBondedDevices());
        paired.add(device);
        shadowOf(adapter).setBondedDevices(paired);
        return new Stethoscope(device);
    }

    /** Whether the app has asked to connect. */
    public boolean connecting() {
        return !shadowOf(device).getBluetoothGatts().isEmpty();
    }

    /** Accepts the app's connection: the link comes up and the app discovers the streaming service. */
    public void accept() {
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** Streams the next packets of the heart sound; returns the sound's samples as the device heard them. */
    public short[] stream(int packets) {
        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
        short[] heard = new short[packets * 40];
        for (int p = 0; p < packets; p++) {
            if (p % PACKETS_PER_STATE == 0) {
                int v = predictor;
                notify(callback, state, new byte[]{(byte) index, (byte) (index >> 8),
                        (byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
            }
            byte[] packet = new byte[20];
            for (int i = 0; i < 40; i++) {
                short s = heartSound(time++);
                heard[p * 40 + i] = s;
                int nibble = encode(s);
                packet[i / 2] |= (byte) (i % 2 == 0 ? nibble : nibble << 4);
            }
            notify(callback, samples, packet);
        }
        return heard;
    }

    private void notify(BluetoothGattCallback callback, BluetoothGattCharacteristic c, byte[] value) {
        c.setValue(value);
        callback.onCharacteristicChanged(gatt, c);
    }

    /** A 60 Hz tone under a lub (0-100 ms) and a softer dub (300-380 ms) of each 833 ms beat. */
    private static short heartSound(long n) {
        double t = (n % (SAMPLE_RATE * 5 / 6)) / (double) SAMPLE_RATE;
        double envelope = t < 0.1 ? Math.sin(Math.PI * t / 0.1) : t >= 0.3 && t < 0.38 ? 0.6 * Math.sin(Math.PI * (t - 0.3) / 0.08) : 0;
        return (short) (12000 * envelope * Math.sin(2 * Math.PI * 60 * n / SAMPLE_RATE));
    }

    /** One sample's IMA ADPCM nibble; the encoder follows the decoder's predictor and step index. */
    private int encode(short sample) {
        int step = STEP[index];
        int diff = sample - predictor;
        int nibble = 0;
        if (diff < 0) {
            nibble = 8;
            diff = -diff;
        }
        int delta = step >> 3;
        if (diff >= step) {
            nibble |= 4;
            diff -= step;
            delta += step;
        }
        if (diff >= step >> 1) {
            nibble |= 2;
            diff -= step >> 1;
            delta += step >> 1;
        }
        if (diff >= step >> 2) {
            nibble |= 1;
            delta += step >> 2;
        }
        predictor = Math.max(-32768, Math.min(32767, (nibble & 8) != 0 ? predictor - delta : predictor + delta));
        index = Math.max(0, Math.min(88, index + INDEX_SHIFT[nibble & 7]));
        return nibble;
    }
}
