/*
 * Builds a loading dialog through AlertDialogFactory, using the loading string when message is
 * null, then shows it and returns it so the caller can dismiss it.
 */
package com.belrarix.mrep.util

import android.content.Context
import cn.pedant.SweetAlert.SweetAlertDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.ui.AlertDialogFactory

object LoadingDialogs {
    fun showLoadingDialog(context: Context, message: String?): SweetAlertDialog {
        val dialog = AlertDialogFactory.createDialog(
            context, message ?: context.getString(R.string.loading)
        )
        dialog.show()
        return dialog
    }
}
