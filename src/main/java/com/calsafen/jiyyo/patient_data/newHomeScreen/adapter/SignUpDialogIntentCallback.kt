package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.content.Intent

/**
 * Leaves the intent as given, adding no flags or extras.
 */
private val SignUpDialogIntentCallback: (intent: Intent) -> Unit = {}
