package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PermissionObserver : LifecycleObserver {
  /**
   * Starts null; any caller must handle the unset case.
   */
  var onResumeCallback: (() -> Unit)? = null

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    onResumeCallback?.invoke()
  }
}
