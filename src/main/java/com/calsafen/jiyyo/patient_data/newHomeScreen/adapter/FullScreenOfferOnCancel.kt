package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import com.downloader.OnCancelListener

/**
 * Does nothing when a download is cancelled.
 */
private val FullScreenOfferOnCancel = OnCancelListener {}
