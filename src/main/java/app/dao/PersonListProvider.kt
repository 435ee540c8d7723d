/*
 * Reads stored person beans and turns them into SingleItem entries for a list, filling two
 * description lines from localized string resources. It also stores new beans, optionally clearing
 * the old ones first.
 */
package app.dao

import android.content.Context
import android.text.TextUtils
import com.belrarix.mrep.R
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.Persons

abstract class PersonListProvider {

    abstract fun queryPersons(): List<Persons.DataBean>?

    abstract fun clearPersons(): Int

    abstract fun insertPersonRows(items: List<Persons.DataBean>?): List<Long>

    /**
     * This returns null when queryPersons returns null, and an empty list when it returns no
     * beans.
     */
    open fun buildSingleItems(context: Context): List<SingleItem>? {
        val list = queryPersons()
        var temp: MutableList<SingleItem>? = null
        if (list != null) {
            temp = ArrayList<SingleItem>(list.size)
            for (bean in list) {
                val item = SingleItem()
                // A null or empty designation id gives brand 0; any other text is parsed with
                // toInt, which throws NumberFormatException if it is not numeric.
                item.brand = if (TextUtils.isEmpty(bean.getDesignationId())) 0 else bean.getDesignationId()?.toInt()
                item.referenceId = bean.getEmployeeReferenceId()
                item.title = bean.getFullName()
                // description1 and description2 are formatted from string resources, with the
                // employee reference id and the designation as their arguments.
                item.description1 = context.getString(R.string.id_var, bean.getEmployeeReferenceId())
                item.description2 = context.getString(R.string.design_user, bean.getDesignation())
                item.description = bean.getTerritoryCode()
                temp.add(item)
            }
        }
        return temp
    }

    open fun insertPersons(beans: List<Persons.DataBean>?, deleteAll: Boolean): Long {
        if (deleteAll) clearPersons()

        // The return value is the sum of the inserted row ids; for example, ids 1 and 2 give 3.
        return insertPersonRows(beans).sum()
    }
}
