package sync

data class SyncResult(val result: Int, val message: String) {
  /**
   * Prints the label Response, not SyncResult as the default would.
   */
  override fun toString(): String {
    return "Response(result=$result, message=$message)"
  }
}
