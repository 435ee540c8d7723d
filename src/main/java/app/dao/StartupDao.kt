package app.dao

import com.belrarix.mrep.util.AppConstants

/**
 * Splash's reset on each launch of a set-up app: no sync of an earlier run is still going, so its
 * flag starts cleared.
 */
class StartupDao {

    fun reset() {
        AppConstants.syncInProgress = false
    }
}
