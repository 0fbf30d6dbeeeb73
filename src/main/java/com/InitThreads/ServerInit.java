package com.InitThreads;

/**
 * The thread a Wi-Fi Direct group owner runs its message server on. ReferralCallActivity keeps the one
 * shared instance in a static field for all its screens.
 */
public class ServerInit extends Thread {
}
