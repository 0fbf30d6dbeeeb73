package com.calsafen.jiyyo.views;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.cyleVan.core.AgoraManager;
import com.calsafen.jiyyo.utility.trie.JiyyoMultipleTrieDeSerialize;
import com.bumptech.glide.Glide;

/**
 * getInstance returns null until onCreate has run.
 */
public class App extends MultiDexApplication {
    private static App instance;
    private JiyyoMultipleTrieDeSerialize trieDeserializer;

    public Context appContext = null;
    static {
        // Loads the native library behind getAPIKey and getAPIUSER when the class loads. If it
        // cannot load, the application class fails to initialise.
        System.loadLibrary("api-keys");
    }

    public static App getInstance() {
        return instance;
    }
    public String apiKey;
    public String apiUser;

    public String getApiKey() {
        return apiKey;
    }

    public String getApiUser() {
        return apiUser;
    }
    public static native String getAPIKey();

    public static native String getAPIUSER();

    public JiyyoMultipleTrieDeSerialize getTrieDeserializer(){
        return this.trieDeserializer;
    }

    /**
     * Single shared AgoraManager, created on demand.
     */
    private AgoraManager agoraManager;


    public double defaultLatitude 	= 30.739834;
    public double defaultLongitude  = 76.782702;

    public synchronized AgoraManager getAgoraManager(){
        return agoraManager;
    }
    /**
     * Synchronized, so concurrent callers create and start only one AgoraManager. getAgoraManager
     * returns null until this has run.
     */
    public  synchronized void initAgoraManager(){
        if(agoraManager == null) {
            agoraManager = new AgoraManager(getApplicationContext());
            agoraManager.start();
            agoraManager.waitForReady();
        }
    }
    public void loadApiKey() {
        this.apiKey = this.getAPIKey();
    }
    public void loadApiUser(){
        this.apiUser = this.getAPIUSER();
    }
    @Override
    public void onCreate() {

        super.onCreate();
        appContext = getApplicationContext();
        instance = this;

       com.facebook.stetho.Stetho.InitializerBuilder builder = com.facebook.stetho.Stetho.newInitializerBuilder(this);

        builder.enableDumpapp(com.facebook.stetho.Stetho.defaultDumperPluginsProvider(this));

        builder.enableWebKitInspector(com.facebook.stetho.Stetho.defaultInspectorModulesProvider(this));

        com.facebook.stetho.Stetho.initialize(builder.build());

        // apiKey and apiUser stay null until these run at the end of onCreate.
        loadApiKey();
        loadApiUser();


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

}
