package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import com.downloader.OnPauseListener

/**
 * Does nothing when a download is paused.
 */
private val OpenRespectiveSideMenuOnPause = OnPauseListener {}
