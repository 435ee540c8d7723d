/*
 * Base row holder whose bind does nothing until overridden; searchTag starts empty.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var searchTag: String = ""

    open fun bind(item: T) {}
}
