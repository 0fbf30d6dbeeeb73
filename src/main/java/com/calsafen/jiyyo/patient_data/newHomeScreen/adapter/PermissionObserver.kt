package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import androidx.lifecycle.m_2

private class PermissionObserver : m_2 {
  /**
   * Starts null; any caller must handle the unset case.
   */
  var onResumeCallback: (() -> Unit)? = null
}
