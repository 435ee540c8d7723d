package fenvinix

import com.belrarix.mrep.deserialize.FenviNixResponse

class FenviNixItem(private val item: FenviNixResponse.FenviNix) : FenviNixListItem() {
  override fun getItem(): Any = item

  /**
   * 1 falls to the normal row layout in FenviNixAdapter.
   */
  override val viewType: Int = 1

}
