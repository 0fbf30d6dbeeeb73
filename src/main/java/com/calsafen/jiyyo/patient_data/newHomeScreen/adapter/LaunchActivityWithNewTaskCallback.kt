package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.content.Intent

/**
 * Intent setup for launching an activity with [Intent.FLAG_ACTIVITY_NEW_TASK]
 * and [Intent.FLAG_ACTIVITY_CLEAR_TASK].
 */
val LaunchActivityWithNewTaskCallback: (intent: Intent) -> Unit = {
  it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
