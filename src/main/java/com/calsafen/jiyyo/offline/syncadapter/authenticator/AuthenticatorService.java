package com.calsafen.jiyyo.offline.syncadapter.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {

    private AccountAuthenticator accountAuthenticator;

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate always runs before onBind, so accountAuthenticator is already set here.
        return accountAuthenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        accountAuthenticator = new AccountAuthenticator(this);
    }
}
