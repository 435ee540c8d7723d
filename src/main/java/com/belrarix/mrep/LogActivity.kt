/*
 * Shows the string passed in the launching intent's "text" extra in one text view; with no such
 * extra, the view shows nothing.
 */
package com.belrarix.mrep

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class LogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log)
        val log = findViewById<TextView>(R.id.bajwa)
        log?.text = intent.getStringExtra("text")
    }
}
