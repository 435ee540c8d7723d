package sync

data class Response2(val result: Int, val message: String) {
  /**
   * Prints the label Response, not Response2 as the default would.
   */
  override fun toString(): String {
    return "Response(result=$result, message=$message)"
  }
}
