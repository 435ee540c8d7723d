/*
 * Instantiates a fragment through the given FragmentFactory, treating tag as the class name and
 * this object's class loader as the loader, and sets bundle as arguments only when non-null.
 */
package com.belrarix.mrep.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

object FragmentCreator {

    fun createFragment(
        factory: FragmentFactory,
        tag: String,
        bundle: Bundle? = null
    ): Fragment {
        val fragment =
            factory.instantiate(FragmentCreator::class.java.classLoader!!, tag)

        if (bundle != null) {
            fragment.arguments = bundle
        }
        return fragment
    }
}
