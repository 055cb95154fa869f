package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import android.content.DialogInterface

/** A dialog's dismissal, by kind: 1 closes the permission guide activity that showed it. */
class g_2(private val owner: Any, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> (owner as Activity).finish()
        }
    }
}
