package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import com.downloader.OnStartOrResumeListener

/**
 * Does nothing when a download starts or resumes.
 */
private val OpenRespectiveSideMenuOnStartOrResume = OnStartOrResumeListener {}
