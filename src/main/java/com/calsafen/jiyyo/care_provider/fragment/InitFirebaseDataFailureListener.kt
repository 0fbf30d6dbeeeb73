package com.calsafen.jiyyo.care_provider.fragment

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failures are only logged; nothing is retried or shown here.
 */
object InitFirebaseDataFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.d("TAGOne", "Error getting documents: ", exception)
    }
}
