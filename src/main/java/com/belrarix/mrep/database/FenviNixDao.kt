/*
 * Reads and rewrites the FenviNix table, which holds grade rows keyed by doctor and product
 * reference id, through raw SQLite calls on the AppDb open helper. The reader turns one doctor's
 * rows into header, item and footer entries for a list adapter. The writers can replace the whole
 * table in one transaction, update or insert a single row, or delete one doctor and product pair.
 * Errors inside the writes are caught and reported through the return values instead of being
 * thrown.
 */
package com.belrarix.mrep.database

import app.adapter.ListItem
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.belrarix.mrep.deserialize.FenviNixResponse
import com.belrarix.mrep.serialize.UpdateFenviNix
import fenvinix.FenviNixFooter
import fenvinix.FenviNixHeader
import fenvinix.FenviNixItem

class FenviNixDao {

    companion object {

        /**
         * Returns one adapter entry per matching row, in cursor order: the first row becomes a
         * header, the last row a footer and the rest plain items. The last-row check runs first,
         * so a single row yields only a footer, and two rows yield a header and a footer with no
         * items. No match gives an empty list.
         */
        fun getDoctorGrades(docRefId: String): ArrayList<ListItem> {
            val dgList = ArrayList<ListItem>()

            val selectQuery = "select * from FenviNix where DoctorReferenceId=?"
            val db = AppDb.getInstance().openHelper.readableDatabase

            val c = db.query(selectQuery, arrayOf(docRefId))

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    val fenviNix=
                            com.belrarix.mrep.deserialize.FenviNixResponse.FenviNix(c.getString(c.getColumnIndex("DoctorReferenceId"))
                                    ,c.getString(c.getColumnIndex("grade"))
                                    ,c.getInt(c.getColumnIndex("gradeId"))
                                    ,c.getString(c.getColumnIndex("pName"))
                                    ,c.getString(c.getColumnIndex("ProductReferenceId")))
                    if(c.isLast)
                    {
                        dgList.add(FenviNixFooter(fenviNix))
                    }
                    else if(c.isFirst)
                    {
                        dgList.add(FenviNixHeader(fenviNix))
                    }
                    else
                    {
                        dgList.add(FenviNixItem(fenviNix))
                    }


                } while (c.moveToNext())
            }

            // close the cursor
            c.close()
            return dgList
        }


        /**
         * Deletes every row in the table, not only one doctor's rows, and then inserts the given
         * list, all in one transaction. A null list leaves the table empty and returns 0. If any
         * step throws, the transaction ends without being marked successful, so the delete and the
         * inserts are rolled back and 0 is returned.
         */
        fun replaceDoctorGrades(doctorGrades: List<FenviNixResponse.FenviNix>?): Long {
            var rowCount: Long = 0
            val db = AppDb.getInstance().openHelper.writableDatabase
            try {
                db.beginTransaction()
                db.delete("FenviNix", null, null)
                if (doctorGrades != null) {
                    for (dg in doctorGrades) {
                        val contentValues = ContentValues()
                        contentValues.put("DoctorReferenceId", dg.doctorReferenceId)
                        contentValues.put("ProductReferenceId", dg.productReferenceId)
                        contentValues.put("gradeId", dg.gradeId)
                        contentValues.put("grade", dg.grade)
                        contentValues.put("pName", dg.productName)

                        // Counts the rows inserted; insert returns -1 when the row is
                        // ignored on conflict.
                        if (db.insert("FenviNix", SQLiteDatabase.CONFLICT_IGNORE, contentValues) != -1L) rowCount++
                    }
                }
                // This must come after the last insert, because endTransaction in the finally
                // block commits only once this call has run.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                rowCount = 0
            } finally {
                db.endTransaction()
            }
            return rowCount
        }


        /**
         * When insert is false, it first updates the row matched by the passed doctor and product
         * ids, not the ids in item, using item's values. If that changes nothing, or insert is
         * true, it inserts item. After an insert the result is the new row id, or -1 if the row
         * was ignored on conflict, not a count. An exception leaves whatever value was reached.
         */
        fun upsertFenviNix(item : UpdateFenviNix ,proRefId: String, docRefId : String, insert: Boolean): Long {
            val contentValues = ContentValues()
            var rowsUpserted: Long=0
            try {
                val db = AppDb.getInstance().openHelper.writableDatabase
                contentValues.put("DoctorReferenceId", item.doctorReferenceId)
                contentValues.put("ProductReferenceId", item.productReferenceId)
                contentValues.put("gradeId", item.gradeId)
                contentValues.put("grade", item.grade)
                contentValues.put("pName", item.productName)
                if(!insert )
                {
                    rowsUpserted = db.update("FenviNix", SQLiteDatabase.CONFLICT_IGNORE, contentValues, "DoctorReferenceId = ? and ProductReferenceId = ?", arrayOf(docRefId,proRefId)).toLong()

                }
                if(rowsUpserted==0.toLong())
                {
                    rowsUpserted += db.insert("FenviNix", SQLiteDatabase.CONFLICT_IGNORE, contentValues)

                }


            } catch (e: java.lang.Exception) {
            }
            return rowsUpserted
        }

        /**
         * Returns the number of rows deleted for the doctor and product pair, or 0 if the delete
         * throws.
         */
        fun deleteFenviNix(docRefId: String, proRefId: String): Int {
            try {
                val db = AppDb.getInstance().openHelper.writableDatabase

                return db.delete("FenviNix",
                        "DoctorReferenceId = ? and ProductReferenceId = ?", arrayOf(docRefId,proRefId))

            }
            catch (exception : Exception)
            {
                return 0
            }
        }

    }
}
