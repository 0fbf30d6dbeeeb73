/*
 * Every account operation is left without effect: addAccount and confirmCredentials answer with
 * null, and editProperties, getAuthToken, getAuthTokenLabel, updateCredentials and hasFeatures
 * throw UnsupportedOperationException, so no caller gets a result bundle or a token label.
 */
package com.calsafen.jiyyo.offline.syncadapter.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.content.Context;

/**
 * The account authenticator the sync adapter framework asks for. The app keeps no accounts of
 * its own here, so it adds none, hands out no tokens and changes nothing.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The context is only handed to the base class; no field here keeps it.
     */
    public AccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // A null bundle carries no account, intent or error back to the caller.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // Credentials are never checked; the caller gets a null bundle, not a confirmation.
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // A token request fails with an unchecked exception instead of returning a bundle.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}
