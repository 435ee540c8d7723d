package com.belrarix.mrep.events

import android.content.Intent

/**
 * data is a non-null Intent, so a null result Intent cannot be carried.
 */
data class FilePickerEvent(var requestCode :Int,var resultCode: Int,var data:Intent){


}
