package fenvinix

import com.belrarix.mrep.deserialize.FenviNixResponse

/**
 * Header row — same grade fields as a normal row.
 */
class FenviNixHeader(private val item: FenviNixResponse.FenviNix) : FenviNixListItem() {
  override fun getItem(): Any = item


  /**
   * 0 selects the header layout in FenviNixAdapter.onCreateViewHolder.
   */
  override val viewType: Int = 0

}
