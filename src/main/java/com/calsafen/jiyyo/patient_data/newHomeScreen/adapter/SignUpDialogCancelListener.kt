package com.calsafen.jiyyo.patient_data.newHomeScreen.adapter

import android.content.DialogInterface

/**
 * Cancels for any button; unlike dismiss, this also fires cancel listeners.
 */
private val SignUpDialogCancelListener: DialogInterface.OnClickListener =
    DialogInterface.OnClickListener { di, which -> di.cancel() }
