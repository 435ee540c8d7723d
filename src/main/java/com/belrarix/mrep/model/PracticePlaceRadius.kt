package com.belrarix.mrep.model

/** The on-site and nearby radii of a practice place, in metres. */
data class PracticePlaceRadius(
    var onRadius: Int? = null,
    var nearRadius: Int? = null
) {
    /**
     * The call-log radius rule (app value setting PopUpRadiusRestriction) when the rep is away from
     * the practice place: 0 logs the call anyway, 1 asks for confirmation, 2 refuses.
     */
    companion object {
        const val CALL_CONTINUE = 0
        const val CALL_SHOW_POPUP = 1
        const val CALL_BLOCK = 2

        fun isCallContinue(setting: Int): Boolean = setting == CALL_CONTINUE

        fun isCallShowPopup(setting: Int): Boolean = setting == CALL_SHOW_POPUP

        fun isCallBlock(setting: Int): Boolean = setting == CALL_BLOCK

        /** A near radius counts only when it is set and positive. */
        @JvmStatic
        fun isNearRadiusValid(nearRadius: Int?): Boolean = nearRadius != null && nearRadius > 0
    }
}
