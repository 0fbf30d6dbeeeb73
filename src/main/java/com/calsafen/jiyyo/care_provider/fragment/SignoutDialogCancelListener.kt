package com.calsafen.jiyyo.care_provider.fragment

import android.content.DialogInterface

/**
 * Stateless singleton; cancel() also fires the dialog's cancel listener, if one is set.
 */
object SignoutDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
