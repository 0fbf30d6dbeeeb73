package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import androidx.lifecycle.LifecycleObserver

private class PermissionObserver : m_2 {
  /**
   * Starts null; any caller must handle the unset case.
   */
  var onResumeCallback: (() -> Unit)? = null
}
