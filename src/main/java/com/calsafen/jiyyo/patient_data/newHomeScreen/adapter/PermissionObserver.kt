package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import androidx.lifecycle.LifecycleObserver

private class PermissionObserver : LifecycleObserver {
  /**
   * Starts null; any caller must handle the unset case.
   */
  var onResumeCallback: (() -> Unit)? = null
}
