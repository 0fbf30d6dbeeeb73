package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

/**
 * Wraps a lambda as a Runnable; each run() invokes it once.
 */
internal class FunctionRunnable(private val function: () -> Unit) : Runnable {
  override fun run() {
    function.invoke()
  }
}
