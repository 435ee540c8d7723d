package fenvinix

import com.belrarix.mrep.deserialize.FenviNixResponse

class FenviNixFooter(private val item: FenviNixResponse.FenviNix) : FenviNixListItem() {
  override fun getItem(): Any = item

  /**
   * 2 selects the footer layout in FenviNixAdapter.onCreateViewHolder.
   */
  override val viewType: Int = 2

}
