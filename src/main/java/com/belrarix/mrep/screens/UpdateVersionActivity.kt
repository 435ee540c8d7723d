/*
 * Update-required screen: its single button opens the app store through ActivityLauncher, and
 * pressing back only repeats the message to update or restart.
 */
package com.belrarix.mrep.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belrarix.mrep.R
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppUtils

class UpdateVersionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_version)

        // Tinted with the primary color, and tapping it opens the store page.
        val update = findViewById<Button>(R.id.update)!!
        update.setOnClickListener { openUpdateStore(this@UpdateVersionActivity, it) }

        AppUtils.setButtonColor(update, ContextCompat.getColor(this, R.color.colorPrimary))
    }

    private fun openUpdateStore(updateVersionActivity: UpdateVersionActivity, view: View) {
        ActivityLauncher.openAppStore(updateVersionActivity)
    }

    override fun onBackPressed() {
        // super is not called, so back never leaves this screen.
        AppUtils.showMessage(this, "Please update the app new version. If App is already updated, Please restart the App.")
    }
}
