package com.jalsatro.blehelper.streamer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects to one device, subscribes to the streaming service's characteristics, and turns sample
 * notifications into decoded samples for listeners.
 */
public class BleStreamer {

    public interface SampleListener {
        void onSampleReceived(short[] samples);

        void onStreamingStateChanged(StreamingState streamingState);
    }

    private final static UUID serviceUuid = UUID.fromString("00000000-0001-11e1-9ab4-0002a5d5c51b");
    private final static UUID stateUuid = UUID.fromString("40000000-0001-11e1-ac36-0002a5d5c51b");
    private final static UUID sampleUuid = UUID.fromString("08000000-0001-11e1-ac36-0002a5d5c51b");
    private final static UUID extraEnableUuid =
            UUID.fromString("00000002-000f-11e1-ac36-0002a5d5c51b");
    private final static UUID disableUuidA = UUID.fromString("00000001-000e-11e1-ac36-0002a5d5c51b");
    private final static UUID disableUuidB = UUID.fromString("00000002-000e-11e1-ac36-0002a5d5c51b");
    private final static String TAG = BleStreamer.class.getCanonicalName();
    /**
     * Characteristics subscribed on discovery, unsubscribed on discovery, and unsubscribed again
     * before closing.
     */
    private static ArrayList<UUID> enableUuids = new ArrayList<>();
    private static ArrayList<UUID> disableUuids = new ArrayList<>();
    private static ArrayList<UUID> resetEnableUuids = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private Context context;
    private StreamingState streamingState = StreamingState.NOT_STREAMING;

    private boolean loopStarted = false;
    private AdpcmDecoder decoder = new AdpcmDecoder();
    /**
     * Bound to the looper of the thread that builds this object. The descriptor queue and the 500
     * ms status loop both run there.
     */
    private Handler handler = new Handler();
    private boolean sawData = false;
    /**
     * Filled and drained only inside resetNotifications, which clears it first.
     */
    ArrayList<BluetoothGattDescriptor> pendingDescriptors = new ArrayList<>();

    static {
        enableUuids.add(sampleUuid);
        enableUuids.add(stateUuid);
        enableUuids.add(extraEnableUuid);
        disableUuids.add(disableUuidA);
        disableUuids.add(disableUuidB);
        resetEnableUuids.add(sampleUuid);
        resetEnableUuids.add(stateUuid);
    }

    private CopyOnWriteArrayList<SampleListener> listeners = new CopyOnWriteArrayList<>();
    private BluetoothManager bluetoothManager;
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        ArrayList<BluetoothGattDescriptor> descriptorQueue = new ArrayList<>();

        // writeDescriptor returns false while another GATT operation is in flight. The head is
        // retried every 10 ms and removed only once accepted, so writes go out one at a time and
        // in order. The loop stops once the queue is empty.
        private void flushDescriptorQueue() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (descriptorQueue.isEmpty()) {
                        return;
                    }

                    if (bluetoothGatt.writeDescriptor(descriptorQueue.get(0))) {
                        descriptorQueue.remove(0);
                    }
                    handler.postDelayed(this, 10);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            // Marks that data arrived since the last 500 ms check. The status loop resets it.
            if (!sawData) {
                sawData = !sawData;
            }

            // Started on the first notification only. After that it reschedules itself every 500
            // ms until the connection is closed. The state flips to NOT_STREAMING after a full interval
            // with no notifications.
            if (!loopStarted) {
                // Every 500 ms report whether any data arrived since the last check
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        StreamingState state;
                        if (sawData) {
                            state = StreamingState.STREAMING;
                        } else {
                            state = StreamingState.NOT_STREAMING;
                        }
                        if (!streamingState.equals(state)) {
                            for (final SampleListener listener : listeners) {
                                listener.onStreamingStateChanged(state);
                            }
                            streamingState = state;
                        }
                        sawData = false;
                        handler.postDelayed(this, 500);
                    }
                });
                loopStarted = true;
            }

            // Sample packets are decoded with whatever decoder state the last state packet
            // restored. Before any state packet arrives, decoding starts from index 0 and
            // predictor 0.
            if (sampleUuid.equals(characteristic.getUuid())) {
                final short[] sample = decoder.decode(characteristic.getValue());
                for (final SampleListener listener : listeners) {
                    listener.onSampleReceived(sample);
                }
            } else if (stateUuid.equals(characteristic.getUuid())) {
                decoder.restoreState(characteristic.getValue());
            } else {
                Log.i(TAG, Arrays.toString(characteristic.getValue()));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt
                gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt
                gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // A non-success status is ignored here, including a disconnect reported with an error.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    Log.i(TAG, "Started service discovery " + gatt.discoverServices());
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.i(TAG, "Device turned off");
                }
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt
                gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt
                gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }


        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
        }

        // Overwrites bluetoothGatt with the instance that discovered the services.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            bluetoothGatt = gatt;
            final BluetoothGattService streamingService = bluetoothGatt.getService(serviceUuid);
            // A failed discovery, or a device without the streaming service, is logged and ignored
            // like a failed connection.
            if (streamingService == null) {
                Log.w(TAG, "Streaming service not found, discovery status " + status);
                return;
            }
            for (BluetoothGattCharacteristic characteristic : streamingService.getCharacteristics()) {
                // A descriptor is queued only when it was given one of the three subscription
                // values. Descriptors left at any other value are skipped.
                for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
                    if (hasNotifyProperty(characteristic)) {
                        Log.i(TAG, "Found char " + characteristic.getUuid().toString());
                        if (enableUuids.contains(characteristic.getUuid())) {
                            Log.i(TAG, "Enabling " + characteristic.getUuid().toString());
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        } else if (disableUuids.contains(characteristic.getUuid())) {
                            Log.i(TAG, "Disabling " + characteristic.getUuid().toString());
                            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                        }
                    }
                    // Runs after the notify branch, so for a characteristic with both properties
                    // indication wins.
                    if (hasIndicateProperty(characteristic)) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    if (!Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor
                            .ENABLE_NOTIFICATION_VALUE) &&
                            !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor
                                    .DISABLE_NOTIFICATION_VALUE) &&
                            !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor
                                    .ENABLE_INDICATION_VALUE)) {
                        continue;
                    }
                    // Local notification delivery is turned on even for descriptors being written
                    // as disabled.
                    bluetoothGatt.setCharacteristicNotification(descriptor.getCharacteristic(),
                            true);
                    descriptorQueue.add(descriptor);
                }
            }
            // Starts the paced write loop; writing every descriptor at once would be rejected
            // while the first is pending.
            flushDescriptorQueue();
        }
    };

    public BleStreamer(Context context) {
        this.context = context;

        initialize();
    }

    /**
     * Covers every service, not only the streaming one. Sample and state descriptors are set to
     * disabled, and any descriptor still holding one of the three values is written again as is.
     */
    private void resetNotifications() {
        Log.i(TAG, "Resetting ======================================= ");
        pendingDescriptors.clear();
        List<BluetoothGattService> services = bluetoothGatt.getServices();
        for (BluetoothGattService service : services) {
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    if (hasNotifyProperty(characteristic)) {
                        Log.i(TAG, "Found char " + characteristic.getUuid().toString());
                        if (resetEnableUuids.contains(characteristic.getUuid())) {
                            Log.i(TAG, "Setting to " + "disable "
                                    + characteristic.getUuid().toString());
                            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                        }
                        if (!Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor
                                .ENABLE_NOTIFICATION_VALUE) &&
                                !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor
                                        .DISABLE_NOTIFICATION_VALUE) &&
                                !Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor
                                        .ENABLE_INDICATION_VALUE)) {
                            continue;
                        }
                        bluetoothGatt.setCharacteristicNotification(descriptor
                                .getCharacteristic(), true);
                        pendingDescriptors.add(descriptor);
                    }
                }
            }
        }

        // Blocks the calling thread, retrying every 10 ms until every write is accepted. If writes
        // keep being rejected, this never returns.
        while (!pendingDescriptors.isEmpty()) {
            if (bluetoothGatt.writeDescriptor(pendingDescriptors.get(0))) {
                Log.i(TAG, "Disabled " + pendingDescriptors.get(0).getCharacteristic().getUuid()
                        .toString());
                pendingDescriptors.remove(0);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean hasIndicateProperty(BluetoothGattCharacteristic characteristic) {
        return characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
    }

    private static boolean hasNotifyProperty(BluetoothGattCharacteristic characteristic) {
        return characteristic != null && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
    }

    /**
     * Notifications are reset first, while the link is still up, so the writes can reach the
     * device before disconnecting.
     */
    private void closeGatt() {
        if (bluetoothGatt != null) {
            resetNotifications();
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
            handler.removeCallbacksAndMessages(null);
            loopStarted = false;
        }
    }

    /**
     * Removing a listener that was never added has no effect.
     */
    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public void addListener(SampleListener listener) {
        // Duplicates are ignored, so each listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void disconnect() {
        closeGatt();
    }

    /**
     * Returns false without the adapter, without an address, while an A2DP device is connected, or
     * when no device is found. True means the connection was started, not that it completed.
     */
    public boolean connect(String deviceAddress) {
        if (bluetoothAdapter == null || deviceAddress == null) {
            Log.e(TAG, "Bluetooth adapter not initialized or the address for the device has not "
                    + "been set yet");
            return false;
        }

        // Reuses the existing GATT object instead of creating a second connection.
        if (bluetoothGatt != null) {
            Log.i(TAG, "Found a previous device which was already connected");
            return bluetoothGatt.connect();
        }

        if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) ==
                BluetoothProfile.STATE_CONNECTED) {
            // An A2DP device is already connected.
            return false;
        }

        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
        if (device == null) {
            Log.w(TAG, "No device found. Unable too connect.");
            return false;
        }
        // We want to directly connect to the device, so we are setting the
        // autoConnect parameter to false.
        bluetoothGatt = device.connectGatt(context, false, gattCallback);
        // Discovery is also requested from onConnectionStateChange once the state is connected.
        bluetoothGatt.discoverServices();
        Log.d(TAG, "Creating a new connection");
        Toast.makeText(context, "Connecting", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Asks to enable the adapter if it is off. Returns true once an adapter is obtained, without
     * waiting for it to become enabled.
     */
    public boolean initialize() {
        Log.i(TAG, "Initialize");
        if (bluetoothManager == null) {
            bluetoothManager =
                    (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager");
                return false;
            }
        }
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }

        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter");
            return false;
        }

        return true;
    }
}
