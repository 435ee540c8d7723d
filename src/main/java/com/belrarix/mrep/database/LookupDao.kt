/*
 * Stores and reads lookup rows in the LookUp table, where each row has a Name, a Value and a Type
 * that groups rows into categories such as reasons, cities or event timings. Most saves map
 * incoming beans to LookUpEntity rows tagged with a category and pass them to the Room lookUpDao,
 * and one path inserts ContentValues directly. City saves also store each city's contact points
 * through contactPointDao. Reads run SQL on the open helper's readable database, filter by Type,
 * copy Name and Value into the bean the caller needs and close the cursor before returning. A read
 * sees saved rows only when the category string used on write matches the one it queries.
 */
package com.belrarix.mrep.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.belrarix.mrep.deserialize.CommonLookUpsResponse
import com.belrarix.mrep.deserialize.Lookup
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.model.LookupApiModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.Cities
import com.belrarix.mrep.serialize.Reasons
import com.belrarix.mrep.util.AppUtils
import app.entity.LookUpEntity

class LookupDao {
    /**
     * Passes the category and the replace flag on to lookUpDao().saveItems, and returns whatever
     * Long that call reports.
     */
    fun saveToCategory(types: List<LookUpEntity>, category: String, replace: Boolean): Long {
        return AppDb.getInstance().lookUpDao().saveItems(types, category, replace)
    }

    /**
     * Maps each bean to a LookUpEntity whose Type is the given category, copying the name, the
     * value and cpStatus, and then saves the batch through saveToCategory. Each bean's own type is
     * not read here.
     */
    fun saveLookUpsByCategory(types: List<EventType.DataBean>, category: String, replace: Boolean): Long {
        val list = ArrayList<LookUpEntity>(types.size)
        for (dataBean in types) {
            val name = dataBean.name
            val value = dataBean.value
            val status = dataBean.cpStatus
            list.add(LookUpEntity(name = name, type = category, value = value, cPStatus = status))
        }
        return saveToCategory(list, category, replace)
    }

    /**
     * Uses the same mapping as saveLookUpsByCategory but sets no status field.
     */
    fun saveLookupValues(types: List<CommonLookUpsResponse.LookupValuesItem>, category: String, replace: Boolean): Long {
        val list = ArrayList<LookUpEntity>(types.size)
        for (dataBean in types) {
            val name = dataBean.name
            val value = dataBean.value
            list.add(LookUpEntity(name = name, type = category, value = value))
        }
        return saveToCategory(list, category, replace)
    }

    /**
     * Unlike the category savers, this takes each row's Type from the bean itself and inserts one
     * row at a time, ignoring conflicts. The result is only the last insert's row id, or -1 if
     * that insert was ignored, and 0 for an empty list. An exception is logged and stops the loop,
     * and rows already inserted stay in the table.
     */
    fun saveLookUps(lookUpList: List<EventType.DataBean>): Long {
        var rowId: Long = 0
        try {
            for (dataBean in lookUpList) {
                val contentValues = ContentValues()
                contentValues.put("Name", dataBean.getName())
                contentValues.put("Type", dataBean.getType())
                contentValues.put("Value", dataBean.getValue())
                rowId = AppDb.getInstance().openHelper.writableDatabase.insert("LookUp", SQLiteDatabase.CONFLICT_IGNORE, contentValues)
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return rowId
    }

    /**
     * For each city, its contact points are saved under its city id before the city is converted
     * with the "City" category string, which is the one clearCities deletes. The result is the sum
     * of the values insertAll returns. The city readers below query "Cities", which is the
     * category saveCityLookUps writes.
     */
    fun saveCities(city: List<Cities.DataBean>): Long {
        val updatedList = ArrayList<LookUpEntity>(city.size)
        for (cityBean in city) {
            val cityId = cityBean.getCityId()
            AppDb.getInstance().contactPointDao().saveContactPoints(cityBean.getContactPoints(), cityId)
            val dbRow = cityBean.convert("City")
            updatedList.add(dbRow)
        }
        return AppDb.getInstance().lookUpDao().insertAll(updatedList).sum()
    }

    /**
     * Each of these wrappers saves with replace set to true. Their category strings are the ones
     * the matching getters below query.
     */
    fun saveEventTypeLookUps(types: List<EventType.DataBean>): Long {
        return saveLookUpsByCategory(types, "Event Type", true)
    }

    fun saveQualificationLookUps(types: List<EventType.DataBean>): Long {
        return saveLookUpsByCategory(types, "qualifications", true)
    }

    fun saveEventTimingLookUps(types: List<EventType.DataBean>): Long {
        return saveLookUpsByCategory(types, "EventTimings", true)
    }

    fun saveAteamLookUps(types: List<EventType.DataBean>): Long {
        return saveLookUpsByCategory(types, "ATEAMS", true)
    }

    fun saveReasonLookUps(reason: List<Reasons.DataBean>): Long {
        val reasonList = ArrayList<LookUpEntity>(reason.size)
        for (dataBean in reason) {
            val name = dataBean.getName()
            val value = dataBean.getValue()
            reasonList.add(LookUpEntity(name = name, type = "Reasons", value = value))
        }
        return saveToCategory(reasonList, "Reasons", true)
    }

    fun saveSpecLookUps(timing: List<LookupApiModel.LookupData>): Long {
        val reasonList = ArrayList<LookUpEntity>(timing.size)
        for (dataBean in timing) {
            val name = dataBean.getName()
            val value = dataBean.getValue()
            reasonList.add(LookUpEntity(name = name, type = "D_SPEC", value = value))
        }
        return saveToCategory(reasonList, "D_SPEC", true)
    }

    fun saveCityLookUps(types: List<EventType.DataBean>): Long {
        return saveLookUpsByCategory(types, "Cities", true)
    }

    fun saveDistributorLookUps(types: List<EventType.DataBean>): Long {
        return saveLookUpsByCategory(types, "Distributor", true)
    }

    fun clearCities() {
        deleteCategory("City")
        AppDb.getInstance().contactPointDao().clear()
    }

    /**
     * A null category throws a NullPointerException at the !! before any delete runs.
     */
    fun deleteCategory(category: String?) {
        AppDb.getInstance().lookUpDao().deleteByType(category!!)
    }

    /**
     * Reads the Cities category and keeps Value as a string. An empty result gives an empty list.
     */
    fun getCityLookups(): List<EventType.DataBean> {
        val cityList: MutableList<EventType.DataBean> = ArrayList()
        val selectQuery = "SELECT * FROM LookUp WHERE Type ='Cities'"
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(selectQuery)
        if (c.moveToFirst()) {
            do {
                val bean = EventType.DataBean()
                bean.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
                bean.setName(c.getString(c.getColumnIndexOrThrow("Name")))
                cityList.add(bean)
            } while (c.moveToNext())
        }
        c.close()
        return cityList
    }

    /**
     * Reads the same Cities rows but parses Value as an int city id and loads that city's contact
     * points, so each row costs one extra lookup. The count check before moveToFirst keeps the
     * do-while from running on an empty cursor.
     */
    fun getCities(): List<Cities.DataBean?> {
        val cityList: MutableList<Cities.DataBean?> = ArrayList()
        val selectQuery = "SELECT * FROM LookUp WHERE Type ='Cities'"
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(selectQuery)
        if (c.count > 0) {
            c.moveToFirst()
            do {
                val bean = Cities.DataBean()
                val cityID = c.getInt(c.getColumnIndexOrThrow("Value"))
                bean.setCityName(c.getString(c.getColumnIndexOrThrow("Name")))
                bean.setCityId(cityID)
                bean.contactPoints = AppDb.getInstance().contactPointDao().getContactPointsByCity(cityID)
                cityList.add(bean)
            } while (c.moveToNext())
        }
        c.close()
        return cityList
    }

    /**
     * Reads the Distributor rows, with Value read as an int into a SingleItem.
     */
    val distributors: List<SingleItem>
        get() {
            val dataBeans: MutableList<SingleItem> = ArrayList()
            val selectQuery = "SELECT * FROM LookUp WHERE Type ='Distributor'"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.moveToFirst()) {
                do {
                    val bean = SingleItem()
                    bean.setValue(c.getInt(c.getColumnIndexOrThrow("Value")))
                    bean.setTitle(c.getString(c.getColumnIndexOrThrow("Name")))
                    dataBeans.add(bean)
                } while (c.moveToNext())
            }
            c.close()
            return dataBeans
        }

    /**
     * Returns the EventTimings rows as name and string-value pairs, in cursor order.
     */
    fun getEventTimings(): List<EventType.DataBean> {
        val eventTypes: MutableList<EventType.DataBean> = ArrayList()
        val selectQuery = "SELECT * FROM LookUp WHERE Type ='EventTimings'"
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(selectQuery)
        if (c.count > 0) {
            c.moveToFirst()
            do {
                val bean = EventType.DataBean()
                bean.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
                bean.setName(c.getString(c.getColumnIndexOrThrow("Name")))
                eventTypes.add(bean)
            } while (c.moveToNext())
        }
        c.close()
        return eventTypes
    }

    /**
     * Joins the three time-category constants into a quoted IN list, such as ('a','b','c') for
     * constants a, b and c, so one query returns all three categories. Type is copied into each
     * bean so callers can tell the categories apart.
     */
    val timingLookups: List<EventType.DataBean?>
        get() {
            val eventTypes: MutableList<EventType.DataBean?> = ArrayList()
            val selectQuery = "SELECT * FROM LookUp WHERE Type IN ('" + TextUtils.join("','", listOf(Lookup.CAT_TIME_MORNING, Lookup.CAT_TIME_EVENING, Lookup.CAT_TIME_FULL)) + "')"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.count > 0) {
                c.moveToFirst()
                do {
                    val bean = EventType.DataBean()
                    bean.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
                    bean.setName(c.getString(c.getColumnIndexOrThrow("Name")))
                    bean.setType(c.getString(c.getColumnIndexOrThrow("Type")))
                    eventTypes.add(bean)
                } while (c.moveToNext())
            }
            c.close()
            return eventTypes
        }

    /**
     * Returns the Event Type rows with the row whose Value is the string "72" moved to the front
     * and the rest kept in cursor order. For example, values 10, 72, 30 become 72, 10, 30.
     */
    fun getEventTypes(): List<EventType.DataBean> {
        val eventTypes: MutableList<EventType.DataBean> = ArrayList()
        val selectQuery = "SELECT * FROM LookUp WHERE Type ='Event Type'"
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(selectQuery)
        var callIndex = 0
        if (c.count > 0) {
            c.moveToFirst()
            do {
                val bean = EventType.DataBean()
                bean.setName(c.getString(c.getColumnIndexOrThrow("Name")))
                bean.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
                // If several rows have the value 72, the index of the last one is kept.
                if (bean.getValue() == "72") {
                    callIndex = eventTypes.size
                }
                eventTypes.add(bean)
            } while (c.moveToNext())
        }
        c.close()
        // This early return is needed because callIndex defaults to 0, and eventTypes[0] would
        // throw on an empty list.
        if (eventTypes.isEmpty()) {
            return eventTypes
        }
        // When no row has the value 72, callIndex is still 0, so the first entry is removed and
        // put back in the same place, and the order does not change.
        val value = eventTypes[callIndex]
        // move the entry with value 72 to the top
        eventTypes.removeAt(callIndex)
        eventTypes.add(0, value)
        return eventTypes
    }

    /**
     * Only the Name column is returned for the qualifications category.
     */
    val qualifications: List<String>
        get() {
            val qualLookupList: MutableList<String> = ArrayList()
            val selectQuery = "SELECT * FROM LookUp WHERE Type ='qualifications'"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.count > 0) {
                c.moveToFirst()
                do {
                    val name = c.getString(c.getColumnIndexOrThrow("Name"))
                    qualLookupList.add(name)
                } while (c.moveToNext())
            }
            c.close()
            return qualLookupList
        }

    /**
     * The int is bound as a string argument. Returns the first matching Reasons row, or null when
     * none matches.
     */
    fun getReasonByValue(reasonValue: Int): Reasons.DataBean? {
        var reason: Reasons.DataBean? = null
        val selectQuery = "SELECT * FROM LookUp WHERE Type ='Reasons' and Value = ?"
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(selectQuery, arrayOf(reasonValue.toString()))
        if (c.moveToFirst()) {
            reason = Reasons.DataBean()
            reason.setName(c.getString(c.getColumnIndexOrThrow("Name")))
            reason.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
        }
        c.close()
        return reason
    }

    /**
     * Returns all Reasons rows. getReasonByValue reads a single one of these by its Value.
     */
    val reasons: List<Reasons.DataBean?>
        get() {
            val reasons: MutableList<Reasons.DataBean?> = ArrayList()
            val selectQuery = "SELECT * FROM LookUp WHERE Type ='Reasons'"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.count > 0) {
                c.moveToFirst()
                do {
                    val bean = Reasons.DataBean()
                    bean.setName(c.getString(c.getColumnIndexOrThrow("Name")))
                    bean.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
                    reasons.add(bean)
                } while (c.moveToNext())
            }
            c.close()
            return reasons
        }

    /**
     * Returns all D_SPEC rows, with Value kept as a string. getDSpecByValue fetches one of them by
     * numeric value.
     */
    val dSpecs: List<LookupApiModel.LookupData?>
        get() {
            val dSpecs: MutableList<LookupApiModel.LookupData?> = ArrayList()
            val selectQuery = "SELECT * FROM LookUp WHERE Type ='D_SPEC'"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.moveToFirst()) {
                do {
                    val bean = LookupApiModel.LookupData()
                    bean.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
                    bean.setName(c.getString(c.getColumnIndexOrThrow("Name")))
                    dSpecs.add(bean)
                } while (c.moveToNext())
            }
            c.close()
            return dSpecs
        }

    /**
     * The int is written straight into the SQL text instead of being bound. Returns the first
     * matching D_SPEC row, or null.
     */
    fun getDSpecByValue(dSpecValue: Int): LookupApiModel.LookupData? {
        var data: LookupApiModel.LookupData? = null
        val selectQuery = "SELECT * FROM LookUp WHERE Type ='D_SPEC' and Value = $dSpecValue"
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(selectQuery)
        if (c.moveToFirst()) {
            data = LookupApiModel.LookupData()
            data.setValue(c.getString(c.getColumnIndexOrThrow("Value")))
            data.setName(c.getString(c.getColumnIndexOrThrow("Name")))
        }
        c.close()
        return data
    }

    /**
     * Shared reader for categories whose Value is numeric: Value is read with getInt and paired
     * with Name. The type is bound as an argument, and no match gives an empty list.
     */
    fun getItemsByType(catType: String): List<SingleItem> {
        val select = ArrayList<SingleItem>()
        val query = itemsByTypeQuery
        val db = AppDb.getInstance().openHelper.readableDatabase
        val c = db.query(query, arrayOf(catType))
        if (c.moveToFirst()) {
            do {
                val value = c.getInt(c.getColumnIndexOrThrow("Value"))
                val label = c.getString(c.getColumnIndexOrThrow("Name"))
                select.add(SingleItem(value, label))
            } while (c.moveToNext())
        }
        c.close()
        return select
    }

    private val itemsByTypeQuery: String
        get() = "SELECT * FROM LookUp WHERE Type = ?"

    fun getDoctorGrades(): List<SingleItem> {
        return getItemsByType(Lookup.CAT_DOCTOR_GRADES)
    }

    fun getDoctorFrequencies(): List<SingleItem> {
        return getItemsByType(Lookup.CAT_DOCTOR_FREQUENCY)
    }

    /**
     * This property and getItems60 run the same query for the type string "60".
     */
    val itemsFor60: List<SingleItem>
        get() = getItemsByType("60")

    val opdTypes: List<SingleItem>
        get() = getItemsByType(Lookup.CAT_OPD_TYPE)

    fun getProductGrades(): List<SingleItem> {
        return getItemsByType(Lookup.CAT_PRODUCT_GRADES_TYPE)
    }

    val coachingTypes: List<SingleItem>
        get() = getItemsByType(Lookup.CAT_COACHING_TYPES)

    fun getItems60(): List<SingleItem> {
        return getItemsByType("60")
    }

    companion object {

        /**
         * Keeps Value as a string in referenceId, unlike the other SingleItem readers, which read
         * it as an int value.
         */
        @JvmStatic
        fun getAteams(): List<SingleItem> {
            val items = ArrayList<SingleItem>()
            val selectQuery = "SELECT * FROM LookUp WHERE Type ='ATEAMS'"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.count > 0) {
                c.moveToFirst()
                do {
                    val bean = SingleItem()
                    bean.referenceId = (c.getString(c.getColumnIndexOrThrow("Value")))
                    bean.title = c.getString(c.getColumnIndexOrThrow("Name"))
                    items.add(bean)
                } while (c.moveToNext())
            }
            c.close()
            return items
        }

        /**
         * Walks every matching row and keeps the last one, so duplicates resolve to the final row.
         * Returns null when nothing matches.
         */
        @JvmStatic
        fun getCityById(cityValue: Int): SingleItem? {
            var item: SingleItem? = null
            val selectQuery = "SELECT * FROM LookUp WHERE Type ='Cities'and Value = $cityValue"
            val db = AppDb.getInstance().openHelper.readableDatabase
            val c = db.query(selectQuery)
            if (c.count > 0) {
                c.moveToFirst()
                do {
                    val value = c.getInt(c.getColumnIndexOrThrow("Value"))
                    val name = c.getString(c.getColumnIndexOrThrow("Name"))
                    item = SingleItem(value, name)
                } while (c.moveToNext())
            }
            c.close()
            return item
        }

        /**
         * Looks only in the doctor grades category.
         */
        @JvmStatic
        fun getItemByName(name: String?): SingleItem? {
            return getItemByTypeAndName(Lookup.CAT_DOCTOR_GRADES, name)
        }

        /**
         * Binds type and name as arguments and, like getCityById, returns the last matching row,
         * or null if there is none.
         */
        internal fun getItemByTypeAndName(type: String?, name: String?): SingleItem? {
            var item: SingleItem? = null
            val selectQuery = itemByNameQuery
            val db = AppDb.getInstance().openHelper.readableDatabase
            val cursor = db.query(selectQuery, arrayOf(type, name))
            if (cursor.moveToFirst()) {
                do {
                    item = SingleItem(cursor.getInt(cursor.getColumnIndexOrThrow("Value")),
                            cursor.getString(cursor.getColumnIndexOrThrow("Name")))
                } while (cursor.moveToNext())
            }
            cursor.close()
            return item
        }

        private val itemByNameQuery: String
            get() = "SELECT * FROM LookUp WHERE Type = ? and Name = ?"

    }
}
