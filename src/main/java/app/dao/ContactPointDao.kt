/*
 * Maps contact points between downloaded beans, the ContactPoints table and screen models.
 * saveContactPoints turns server beans into Room entities that all carry one city id, and writes
 * them through insertAll, replacing rows on conflict. The read methods open raw cursors on the
 * shared AppDb instance, walk them row by row and copy named columns into fresh objects. Two of
 * them join ContactPoints to LookUp rows of Type 'City' to get the city name. getContactPointCount
 * reads the event-type lookups instead.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.ContactPointViewModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.Cities
import app.entity.ContactPointsEntity
import logging.ErrorLogger
import java.text.MessageFormat

@Dao
abstract class ContactPointDao {

   /**
    * Conflicting rows are replaced, so saving the same contact points again overwrites the stored
    * rows instead of failing.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   abstract fun insertAll(list: List<ContactPointsEntity>): MutableList<Long>

   @Query("DELETE FROM ContactPoints")
   abstract fun clear()

   /**
    * Every entity gets the same city id i, and null is passed as the first constructor argument.
    * The result is the sum of the row ids that insertAll returns, not a count: rows 4, 5 and 6
    * give 15, and an empty list gives 0.
    */
   fun saveContactPoints(d: List<Cities.DataBean.ContactPointsBean>, i: Int): Long {

      val list: MutableList<ContactPointsEntity> = ArrayList(d.size)

      for (bookingBean in d) {
         val contactPointId = bookingBean.contactPointId
         val contactPointName = bookingBean.contactPointName
         val latitude = bookingBean.cpLat
         val longitude = bookingBean.cpLong
         val radius = bookingBean.radius
         list.add(
            ContactPointsEntity(
               null,
               contactPointId,
               contactPointName,
               i,
               latitude,
               longitude,
               radius
            )
         )
      }

      return insertAll(list).sum()

   }

   /**
    * Returns one model per distinct join row, so a city id with no LookUp row of Type 'City' drops
    * its contact points. Radius is read as an int and stored as text, so 250 becomes "250". On an
    * exception the error is logged and the rows read so far are returned.
    */
   fun getAllContactPointModels(): ArrayList<ContactPointViewModel> {
      val arrayList = ArrayList<ContactPointViewModel>()
      try {
         val cursor = AppDb.getInstance().query(
            "SELECT\n" +
            "  DISTINCT\n" +
            "  ContactPointId,\n" +
            "  ContactPointName,\n" +
            "  CityId,\n" +
            "  Radius,\n" +
            "  LookUp.Name AS CityName\n" +
            "FROM ContactPoints, LookUp\n" +
            "WHERE ContactPoints.CityId = LookUp.Value\n" +
            "      AND LookUp.Type = 'City'", null
         )
         // When moveToFirst is false there are no rows and the list stays empty. Otherwise the
         // loop ends when moveToNext fails after the last row.
         if (cursor.moveToFirst()) {
            while (true) {
               val contactPointViewModel = ContactPointViewModel()
               contactPointViewModel.cityId = cursor.getInt(cursor.getColumnIndex("CityId"))
               contactPointViewModel.cityName = cursor.getString(cursor.getColumnIndex("CityName"))
               contactPointViewModel.contactPointId = cursor.getString(cursor.getColumnIndex("ContactPointId"))
               contactPointViewModel.contactPointName = cursor.getString(cursor.getColumnIndex("ContactPointName"))
               contactPointViewModel.radius = cursor.getInt(cursor.getColumnIndex("Radius")).toString()
               arrayList.add(contactPointViewModel)
               if (!cursor.moveToNext()) {
                  break
               }
            }
         }
         cursor.close()
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }
      return arrayList
   }

   /**
    * Only the id and name of each bean are filled; location and radius keep the bean's defaults. A
    * city with no rows gives an empty list, and exceptions are not caught here.
    */
   fun getContactPointsByCity(cityId: Int): List<Cities.DataBean.ContactPointsBean?> {

      val bookingBeans: MutableList<Cities.DataBean.ContactPointsBean> =
         ArrayList()

      val db = AppDb.getInstance()

      val query = "SELECT * FROM ContactPoints WHERE CityId = ?"

      val cursor = db.query(query, arrayOf(cityId))

      if (cursor.count > 0) {

         cursor.moveToFirst()

         do {

            val bookingBean =
               Cities.DataBean.ContactPointsBean()

            bookingBean.contactPointId = cursor.getString(cursor.getColumnIndex("ContactPointId"))

            bookingBean.contactPointName = cursor.getString(cursor.getColumnIndex("ContactPointName"))

            bookingBeans.add(bookingBean)

         } while (cursor.moveToNext())
      }

      cursor.close()

      return bookingBeans

   }

   /**
    * Uses the same join as getAllContactPointModels, sorted by city name and then contact point
    * name. The contact point id goes to referenceId and, prefixed as "ID: ", to description1. The
    * city name goes to description2, the radius as text to description, and the city id to value.
    * Errors are logged and the partial list is returned.
    */
   fun getContactPointItems(): List<SingleItem> {
      val singleItemList = ArrayList<SingleItem>()
      try {
         val cursor = AppDb.getInstance().query(
            "SELECT\n" +
            "  DISTINCT\n" +
            "  ContactPointId,\n" +
            "  ContactPointName,\n" +
            "  CityId,\n" +
            "  Radius,\n" +
            "  LookUp.Name AS CityName\n" +
            "FROM ContactPoints, LookUp\n" +
            "WHERE ContactPoints.CityId = LookUp.Value\n" +
            "      AND LookUp.Type = 'City' order by CityName,ContactPointName", null
         )
         if (cursor.moveToFirst()) {
            while (true) {
               val singleItem = SingleItem()
               singleItem.referenceId = cursor.getString(cursor.getColumnIndex("ContactPointId"))
               singleItem.title = cursor.getString(cursor.getColumnIndex("ContactPointName"))
               singleItem.description1 = MessageFormat.format(
                  "ID: {0}",
                  cursor.getString(cursor.getColumnIndex("ContactPointId"))
               )
               singleItem.description2 = cursor.getString(cursor.getColumnIndex("CityName"))
               singleItem.description = cursor.getInt(cursor.getColumnIndex("Radius")).toString()
               singleItem.value = cursor.getInt(cursor.getColumnIndex("CityId"))
               singleItemList.add(singleItem)
               if (!cursor.moveToNext()) {
                  break
               }
            }
         }
         cursor.close()
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }
      return singleItemList
   }

   /**
    * Each matching row overwrites the same bean, so with several rows the last one read wins. With
    * none, an unfilled bean is returned rather than null. Coordinates come from the cLat and cLong
    * columns, and radius is not read.
    */
   fun getContactPointBean(contactPointId: String): Cities.DataBean.ContactPointsBean {
      val bookingBean =
         Cities.DataBean.ContactPointsBean()
      val sb = StringBuilder()
      sb.append("SELECT * FROM ContactPoints where ")
      sb.append("ContactPointId= ?")
      val query = sb.toString()
      val cursor = AppDb.getInstance().query(query, arrayOf(contactPointId))
      if (cursor.count > 0) {
         cursor.moveToFirst()
         do {
            bookingBean.contactPointId = cursor.getString(cursor.getColumnIndex("ContactPointId"))
            bookingBean.contactPointName = cursor.getString(cursor.getColumnIndex("ContactPointName"))
            bookingBean.cpLat = cursor.getString(cursor.getColumnIndex("cLat"))
            bookingBean.cpLong = cursor.getString(cursor.getColumnIndex("cLong"))
         } while (cursor.moveToNext())
      }
      cursor.close()
      return bookingBean
   }

   /**
    * Returns null when no row has this id, or when an exception is logged before the model is
    * created. Otherwise the model has only contactPointName set.
    */
   fun getContactPointModel(contactPointId: String): ContactPointViewModel? {
      var contactPointViewModel: ContactPointViewModel? = null
      try {
         val cursor = AppDb.getInstance().query(
            "SELECT\n" +
            "  DISTINCT\n" +
            "  ContactPointName\n" +
            "FROM ContactPoints where ContactPointId= ?",
            arrayOf(contactPointId)
         )
         if (!cursor.moveToFirst()) {
            cursor.close()
            return null
         }
         contactPointViewModel = ContactPointViewModel()
         contactPointViewModel!!.contactPointName = cursor.getString(cursor.getColumnIndex("ContactPointName"))
         cursor.close()
      } catch (e: Exception) {
         ErrorLogger.log(e)
      }
      return contactPointViewModel
   }

   /**
    * Whether the event type asks for a contact point: its CPStatus in the event-type lookups (0
    * when the type is not stored).
    */
   fun getContactPointCount(meetingTypeId: Int): Int {
      // A new LookupDao is created on each call, and its event types are scanned in order.
      for (type in com.belrarix.mrep.database.LookupDao().getEventTypes()) {
         // The value is compared as text, so meetingTypeId 5 matches "5" but not "05". The
         // CPStatus of the first match is returned.
         if (type.getValue() == meetingTypeId.toString()) return type.getCPStatus()
      }
      return 0
   }
}
