package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.content.DialogInterface

/**
 * Cancels the dialog whichever button was pressed; which is ignored.
 */
private val UpdateAppOptionCancelListener: DialogInterface.OnClickListener =
    DialogInterface.OnClickListener { di, which ->
        di.cancel()
    }
