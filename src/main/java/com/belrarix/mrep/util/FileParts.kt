package com.belrarix.mrep.util

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Wraps this [File] into a multipart/form-data part under the form field "file".
 * The part's filename is taken from the [File] itself.
 */
fun File.toMultipartBody(): okhttp3.MultipartBody.Part {
    val requestFile = this.asRequestBody("multipart/form-data".toMediaType())
    // File.name is only the last path component, so no directory path is sent as the filename.
    return okhttp3.MultipartBody.Part.createFormData("file", this.name, requestFile)
}
