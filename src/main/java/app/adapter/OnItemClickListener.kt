/*
 * Callback receiving the clicked row's position and its ListItem.
 */
package app.adapter

interface OnItemClickListener {
    fun onItemClick(position: Int, item: ListItem)
}
