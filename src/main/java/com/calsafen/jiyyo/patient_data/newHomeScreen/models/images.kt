package com.calsafen.jiyyo.patient_data.newHomeScreen.models

/**
 * image defaults to null, so images() builds an entry with no image set.
 */
data class images(
    var image: Int? = null
)
