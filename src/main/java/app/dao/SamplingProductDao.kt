/*
 * Records, in SamplingProduct, which sample products were given in an event and in what
 * quantities. The rows are read back either joined with AllProducts for reports or as bare product
 * ids for a call log. Every query and insert goes through the AppDb singleton, with the event key
 * linking them.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.ReportsApiModel
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class SamplingProductDao {


    /**
     * The join on ProductId takes the product name and reference id from AllProducts, so a sampled
     * product with no AllProducts row is left out of the report. An empty result gives an empty
     * list.
     */
    fun getReportSamplingItems(eventKey: String): List<ReportsApiModel.EventDetail.ReportData.SamplingData> {
        val list: MutableList<ReportsApiModel.EventDetail.ReportData.SamplingData> = ArrayList()
        val cursor: Cursor = AppDb.getInstance()
            .query("SELECT ProductName,ProductReferenceId,Quantity from SamplingProduct,AllProducts\nwhere SamplingProduct.ProductId = AllProducts.ProductId\n and EventKey= ?", arrayOf(eventKey))
        // The count check keeps moveToFirst and the do-while from reading an empty cursor.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst()
            do {
                val samplingData = ReportsApiModel.EventDetail.ReportData.SamplingData()
                samplingData.sampleProductQuantity = cursor.getInt(cursor.getColumnIndex("Quantity"))
                samplingData.sampleProductReferenceId = cursor.getString(cursor.getColumnIndex("ProductReferenceId"))
                samplingData.sampleProductName = cursor.getString(cursor.getColumnIndex("ProductName"))
                list.add(samplingData)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }

    /**
     * Reads quantity and ProductId straight from SamplingProduct. Unlike getReportSamplingItems
     * there is no join, so products absent from AllProducts are still returned.
     */
    fun getSampleItems(eventId: String): List<CallLog.SampleItemsBean> {
        val sampleItemsBeans: MutableList<CallLog.SampleItemsBean> = ArrayList()
        val cursor = AppDb.getInstance().query("SELECT * FROM SamplingProduct WHERE EventKey= ?", arrayOf(eventId))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                val sampleItemsBean = CallLog.SampleItemsBean()
                sampleItemsBean.quantity = cursor.getInt(cursor.getColumnIndex("Quantity"))
                sampleItemsBean.productId = cursor.getInt(cursor.getColumnIndex("ProductId"))
                sampleItemsBeans.add(sampleItemsBean)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return sampleItemsBeans
    }

    /**
     * The event key is written to both EventId and EventKey, and the reads in this DAO filter on
     * EventKey. Returns the new row id, or 0 when the insert throws; conflicting rows are ignored.
     */
    fun insertSamplingProduct(eventKey: String?, sampleProductQty: Int, productId: Int): Long {
        var result: Long = 0
        try {
            val contentValues = ContentValues()
            contentValues.put("EventId", eventKey)
            contentValues.put("EventKey", eventKey)
            contentValues.put("Quantity", sampleProductQty)
            contentValues.put("ProductId", productId)
            result = AppDb.getInstance().openHelper.writableDatabase.insert("SamplingProduct", SQLiteDatabase.CONFLICT_IGNORE, contentValues)
        } catch (e: Exception) {
            AppUtils.logException(e)
            result = 0L
        }
        return result
    }


}
