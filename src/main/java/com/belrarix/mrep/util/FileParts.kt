package com.belrarix.mrep.util

import java.io.File

/**
 * Wraps this [File] into a multipart/form-data part under the form field "file".
 * The part's filename is taken from the [File] itself.
 */
fun File.toMultipartBody(): lj.a0_2.c_2 {
    val requestFile = lj.e0_2.a.b(this, lj.z_2.g.b("multipart/form-data"))
    // File.name is only the last path component, so no directory path is sent as the filename.
    return lj.a0_2.c_2.c.c("file", this.name, requestFile)
}
