package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import com.downloader.OnProgressListener

/**
 * Ignores progress updates, so no progress is shown or stored.
 */
private val FullScreenOfferOnProgress = OnProgressListener {}
