package com.Rentavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Single shared receiver for Wi-Fi P2P broadcasts. It keeps this device's group role and the group
 * owner's address for other code to read.
 */
public class WifiDirectBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "WifiDirectBR";

    private WifiP2pManager mManager;
    private WifiP2pManager.Channel mChannel;

    /**
     * Holds IS_OWNER or IS_CLIENT once a group forms, and stays 0 until then.
     */
    private int isGroupeOwner;
    private InetAddress ownerAddr;

    private static WifiDirectBroadcastReceiver instance;

    public static final int IS_OWNER = 1;
    public static final int IS_CLIENT = 2;

    private WifiDirectBroadcastReceiver() {
        peersName = new ArrayList<>();
        peers = new ArrayList<>();
    }

    /**
     * Creates the instance on first call and returns the same object afterwards, so setmManager
     * and setmChannel affect every caller.
     */
    public static WifiDirectBroadcastReceiver createInstance() {
        if (instance == null) {
            instance = new WifiDirectBroadcastReceiver();
        }
        return instance;
    }

    /**
     * Both lists are created empty in the constructor, so their getters never return null.
     */
    private List<String> peersName;
    private List<WifiP2pDevice> peers;

    public InetAddress getOwnerAddr() {
        return ownerAddr;
    }

    public List<WifiP2pDevice> getPeers() {
        return peers;
    }

    public List<String> getPeersName() {
        return peersName;
    }

    public int isGroupeOwner() {
        return isGroupeOwner;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)) {
            Log.v(TAG, "WIFI_P2P_STATE_CHANGED_ACTION");
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
            if (state != WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                Log.v(TAG, "Wifi P2P is NOT supported by this device");
            }
        } else if (action.equals(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)) {
            Log.v(TAG, "WIFI_P2P_PEERS_CHANGED_ACTION");
        } else if (action.equals(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)) {
            Log.v(TAG, "WIFI_P2P_THIS_DEVICE_CHANGED_ACTION");
        } else if (action.equals(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)) {
            Log.v(TAG, "WIFI_P2P_CONNECTION_CHANGED_ACTION");
            // Connection info can only be requested through the manager, so connection changes
            // that arrive before setmManager are ignored.
            if (mManager == null) {
                return;
            }

            NetworkInfo networkInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);
            // The role is only updated while connected. A disconnect leaves the previous role and
            // owner address in place.
            if (networkInfo.isConnected()) {
                mManager.requestConnectionInfo(mChannel, new WifiP2pManager.ConnectionInfoListener() {
                    @Override
                    public void onConnectionInfoAvailable(final WifiP2pInfo info) {
                        // This is set even when no group has formed, so it can change while the
                        // role stays the same.
                        ownerAddr = info.groupOwnerAddress;
                        if (info.groupFormed && info.isGroupOwner) {
                            Log.v(TAG, "I am Server");
                            isGroupeOwner = IS_OWNER;

                            EventBus.getDefault().post(new Event(54157, "Server"));

                            // The role is stored so it can be read from DoctorPrefs without this
                            // receiver.
                            DoctorPrefs.saveString(context, "WI_FI_DIRECT_ROLE", "Server");

                        } else if (info.groupFormed) {
                            Log.v(TAG, "I am Client");
                            isGroupeOwner = IS_CLIENT;
                            EventBus.getDefault().post(new Event(54157, "Client"));
                            DoctorPrefs.saveString(context, "WI_FI_DIRECT_ROLE", "Client");
                        }
                    }
                });
            }
        }
    }

    public void setmManager(WifiP2pManager manager) {
        this.mManager = manager;
    }

    public void setmChannel(WifiP2pManager.Channel mChannel) {
        this.mChannel = mChannel;
    }
}
