package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.content.Intent

/**
 * Leaves the intent as given; adds no launch flags.
 */
private val OpenRespectiveSideMenuActivityCallback: (intent: Intent) -> Unit = {}
