@file:JvmName("ImageLoader")

package com.belrarix.mrep.util

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

fun ImageView.loadImage(uri: Uri, isResized: Boolean) {
    val request: RequestBuilder<Drawable> = Glide.with(this).load(uri)
    // Both branches end in into(this); isResized only adds the resizing options.
    if (isResized) {
        request.apply(com.bumptech.glide.request.RequestOptions.centerInsideTransform()).into(this)
    } else {
        request.into(this)
    }
}
