package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.content.Intent

/**
 * Default intent setup for launching an activity; leaves the intent unchanged.
 */
val LaunchActivityCallback: (intent: Intent) -> Unit = {}
