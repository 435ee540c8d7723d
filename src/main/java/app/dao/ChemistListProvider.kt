/*
 * An abstract chemist data-access base: a subclass supplies the table queries and row writes, and
 * the open methods build on them. Query results become SingleItem list entries. Saves can clear
 * the table before inserting. Status changes read the matching rows, update each one in memory and
 * then write them all back.
 */
package app.dao

import app.entity.AllChemistEntity
import com.belrarix.mrep.model.ChemistModel
import com.belrarix.mrep.model.GeoLocation
import com.belrarix.mrep.model.SingleItem

abstract class ChemistListProvider {

    abstract fun clearChemists()

    abstract fun getChemistsById(id: Int?): List<AllChemistEntity>

    abstract fun queryAllChemists(deleted: Boolean): List<ChemistModel>

    abstract fun queryChemists(id: Int?): List<ChemistModel>

    abstract fun insertChemistRows(list: List<AllChemistEntity>): List<Long>

    abstract fun updateChemistRows(chemists: List<AllChemistEntity>): Int

    /**
     * Maps each ChemistModel to a SingleItem whose value is the chemist id, title the name and
     * description the address. The result keeps the query's order and is empty when the query
     * finds nothing.
     */
    open fun getChemistItems(id: Int?): List<SingleItem> {
        val chemists = queryChemists(id)
        val items = ArrayList<SingleItem>(chemists.size)
        for (i in chemists) {
            val obj = SingleItem().apply { value = i.chemistId }
            obj.title = i.chemistName
            obj.description = i.chemistAddress

            // Assurer que latitude/longitude non nulles avant d'appeler doubleValue()
            val lat = i.latitude
            val lon = i.longitude
            // The tag is set only when both coordinates are present; if either is null, the tag
            // keeps SingleItem's default.
            if (lat != null && lon != null) {
                obj.tag = GeoLocation(lat, lon)
            }
            items.add(obj)
        }
        return items
    }

    /**
     * This uses the same mapping as getChemistItems, but over queryAllChemists, and typeCode is
     * passed straight through as its deleted flag.
     */
    open fun getAllChemistItems(typeCode: Boolean): List<SingleItem> {
        val all = queryAllChemists(typeCode)
        val items = ArrayList<SingleItem>(all.size)
        for (c in all) {
            val obj = SingleItem().apply { value = c.chemistId }
            obj.title = c.chemistName
            obj.description = c.chemistAddress

            val lat = c.latitude
            val lon = c.longitude
            if (lat != null && lon != null) {
                obj.tag = GeoLocation(lat, lon)
            }
            items.add(obj)
        }
        return items
    }

    open fun saveChemists(chemists: List<AllChemistEntity>, deleteOld: Boolean): Long {
        if (deleteOld) clearChemists()
        // This returns the sum of the row ids from insertChemistRows, not a count; for example,
        // ids 4, 5 and 6 give 15.
        return insertChemistRows(chemists).sum()
    }

    open fun updateChemistStatus(id: Int?, status: Boolean): Int {
        val list = getChemistsById(id)

        // The entities are changed in place, and one updateChemistRows call writes the whole list;
        // an empty lookup passes an empty list through.
        for (entity in list) {
            entity.updateStatus(status)
        }

        return updateChemistRows(list)
    }

    // The assigned (true) or unassigned (false) chemists, by name.
    open fun getChemists(assigned: Boolean): List<ChemistModel> = queryAllChemists(assigned)
}
