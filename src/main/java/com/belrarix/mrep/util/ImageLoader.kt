package com.belrarix.mrep.util

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import y1.c_2
import y1.i_2

fun ImageView.loadImage(uri: Uri, isResized: Boolean) {
    val request: i_2<Drawable> = c_2.u(this).t(uri)
    // Both branches end in F0(this); isResized only adds the b(...) step.
    if (isResized) {
        request.b(v2.f_2.s0()).F0(this)
    } else {
        request.F0(this)
    }
}
