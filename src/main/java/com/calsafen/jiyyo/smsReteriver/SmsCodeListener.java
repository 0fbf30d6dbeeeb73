package com.calsafen.jiyyo.smsReteriver;

/**
 * Callbacks for an SMS code: received text, or timeout.
 */
public interface SmsCodeListener {
    void onSmsReceived(String str);

    void onSmsTimeout();
}
