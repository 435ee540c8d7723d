package selection

/**
 * Holds the last employee selection for the screen that opens next.
 */
object SelectionStore {
    @JvmStatic
    var selection: SelectionState = SelectionState(null, null, null)
}
