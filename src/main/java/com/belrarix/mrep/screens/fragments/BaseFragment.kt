/*
 * Base fragment that reads and sets the host activity's title, only when the host is a
 * BaseActivity. Otherwise supportTitle is null and setTitle does nothing.
 */
package com.belrarix.mrep.screens.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belrarix.mrep.screens.BaseActivity

open class BaseFragment : Fragment() {

    val supportTitle: String?
        get() {
            val activity = activity

            if (activity != null && activity is BaseActivity) {
                return activity.titleText
            }

            return null
        }

    protected fun setTitle(title: String) {
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.setTitleSpan(activity as AppCompatActivity, title)
        }
    }
}
