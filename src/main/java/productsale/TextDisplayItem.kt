/*
 * Wraps a text string as a row of view type 2.
 */
package productsale

class TextDisplayItem(private var text: String) : DisplayItem() {
    override fun getValue(): Any = text
    override val viewType: Int = 2
}
