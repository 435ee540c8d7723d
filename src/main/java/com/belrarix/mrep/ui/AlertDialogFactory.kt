/*
 * Builds a progress dialog that the user cannot dismiss, titled with the given text or, when it is
 * null, a loading string.
 */
package com.belrarix.mrep.ui

import android.content.Context
import androidx.core.content.ContextCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.util.App

object AlertDialogFactory {
    @JvmStatic
    fun createDialog(context: Context, title: String?): SweetAlertDialog {
        // Forcing this style into the context's theme also changes it for everything built later
        // from the same context.
        context.theme.applyStyle(R.style.MyAlertDialogTheme, true)

        return SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)

            if (title == null)
                setTitleText(context.getString(R.string.loading))
            else setTitleText(title)
            progressHelper.apply {
                circleRadius = 80
                barColor = ContextCompat.getColor(App.getAppContext(), R.color.colorPrimary)
            }
        }
    }
}
