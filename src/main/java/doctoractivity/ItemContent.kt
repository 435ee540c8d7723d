/*
 * Holds the row-type constants that activity items return from viewType.
 */
package doctoractivity

abstract class ItemContent() {
    companion object {
        const val ITEM: Int = 1
        const val TYPE_EXPENSES: Int = 2
    }
}
