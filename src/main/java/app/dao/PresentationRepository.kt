/*
 * Keeps the slide rows of presentations in the Presentation table, where a slide is located by
 * ContentId, PresentationCode and SlideCode together. Writes go straight to AppDb's writable
 * database using ContentValues. Reads use AppDb.query with bound arguments and map each row onto
 * PromotionalContentsApiModel.Page. pageExists is the shared check: savePages uses it to skip
 * known slides, and savePage uses it to choose between updating the local path and inserting a
 * full row. Reads and pageExists log failures through AppUtils, deletePresentation and savePage
 * use ErrorLogger, and savePages lets exceptions reach its caller.
 */
package app.dao

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.util.AppUtils
import logging.ErrorLogger

@Dao
abstract class PresentationRepository {

    /**
     * Removes every slide row for the given content id and presentation code; matching no rows is
     * not an error. The bind array follows the order of the where clause, content id first.
     */
    fun deletePresentation(
        presentationCode: String,
        contentId: Int
    ) {
        try {
            val whereClause = "ContentId = ? AND PresentationCode = ?"

            AppDb
                .getInstance()
                .openHelper
                .writableDatabase
                .delete(
                    "Presentation", whereClause, arrayOf(
                        contentId.toString(),
                        presentationCode
                    )
                )

        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    /**
     * Returns the slides of one presentation in SlideIndex order, including TotalSlidesCount. An
     * empty list means either no rows or a failure. getColumnIndexOrThrow throws if a selected
     * column is missing, and the catch then returns whatever pages were already added.
     */
    @SuppressLint("Range")
    fun getPages(
        presentationCode: String,
        contentId: Int
    ): List<PromotionalContentsApiModel.Page> {
        val pageList = mutableListOf<PromotionalContentsApiModel.Page>()
        try {
            with(AppDb.getInstance()) {
                val query =
                    "SELECT\n  SlideCode,\n  SlideTitle,\n  SlideIndex,\n  TotalSlidesCount,\n  SlideUrl,\n  Type,\n  SlideLocalPath\nFROM Presentation\nWHERE PresentationCode = ? \n  AND ContentId = ? \nORDER BY SlideIndex"
                val cursor = query(
                    query,
                    arrayOf(
                        presentationCode,
                        contentId
                    )
                )

                if (cursor.moveToFirst()) {
                    do {
                        val page = PromotionalContentsApiModel.Page()
                        page.localPath = cursor.getString(cursor.getColumnIndexOrThrow("SlideLocalPath"))
                        page.totalSlides =  cursor.getInt(cursor.getColumnIndexOrThrow("TotalSlidesCount"))
                        page.slideCode = cursor.getString(cursor.getColumnIndexOrThrow("SlideCode"))
                        page.slideTitle = cursor.getString(cursor.getColumnIndexOrThrow("SlideTitle"))
                        page.slideIndex = cursor.getInt(cursor.getColumnIndexOrThrow("SlideIndex"))
                        page.downloadLink = cursor.getString(cursor.getColumnIndexOrThrow("SlideUrl"))
                        page.type = cursor.getString(cursor.getColumnIndexOrThrow("Type"))

                        pageList.add(page)
                    } while (cursor.moveToNext())
                }

                cursor.close()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return pageList

    }

    /**
     * Same lookup as getPages but without TotalSlidesCount, so each page's totalSlides keeps
     * whatever value Page() starts with.
     */
    @SuppressLint("Range")
    fun getPagesSummary(
        presentationCode: String,
        contentId: Int
    ): List<PromotionalContentsApiModel.Page> {
        val pageList = mutableListOf<PromotionalContentsApiModel.Page>()
        try {
            with(AppDb.getInstance()) {
                val query =
                    "SELECT\n  SlideCode,\n  SlideIndex,\n  SlideTitle,\n  SlideUrl,\n  Type,\n  SlideLocalPath\nFROM Presentation\nWHERE PresentationCode = ? \n  AND ContentId = ? \nORDER BY SlideIndex"
                val cursor = query(
                    query,
                    arrayOf(
                        presentationCode,
                        contentId
                    )
                )

                if (cursor.moveToFirst()) {
                    do {
                        val page = PromotionalContentsApiModel.Page()
                        page.localPath = cursor.getString(cursor.getColumnIndexOrThrow("SlideLocalPath"))
                        page.downloadLink = cursor.getString(cursor.getColumnIndexOrThrow("SlideUrl"))
                        page.slideCode = cursor.getString(cursor.getColumnIndexOrThrow("SlideCode"))
                        page.slideTitle = cursor.getString(cursor.getColumnIndexOrThrow("SlideTitle"))
                        page.slideIndex = cursor.getInt(cursor.getColumnIndexOrThrow("SlideIndex"))
                        page.type = cursor.getString(cursor.getColumnIndexOrThrow("Type"))

                        pageList.add(page)
                    } while (cursor.moveToNext())
                }

                cursor.close()
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

        return pageList
    }


    /**
     * True when at least one row matches all three values. A failing query is logged and reported
     * as false, which makes both save methods treat the slide as new.
     */
    fun pageExists(
        contentId: Int,
        presentationCode: String,
        slideCode: String
    ): Boolean {
        return try {
            val query =
                "SELECT PresentationCode FROM Presentation WHERE ContentId = ? AND PresentationCode = ?" + "AND SlideCode = ?"
            val cursor = AppDb.getInstance().query(
                query,
                arrayOf(
                    contentId,
                    presentationCode,
                    slideCode
                )
            )

            val exists = cursor.moveToFirst()
            cursor.close()
            exists
        } catch (e: Exception) {
            AppUtils.logException(e)
            false
        }
    }

    /**
     * Inserts only slides not yet stored for this content and presentation; a slide already
     * present is left unchanged, not updated. total is written into TotalSlidesCount of each new
     * row, and both PlayAfter columns are set to empty strings. There is no catch here, so a
     * failing check or insert propagates to the caller after earlier rows have already been
     * written.
     */
    fun savePages(
        list: List<PromotionalContentsApiModel.Page>,
        packageId: Int,
        presentationCode: String,
        total: Float
    ): Int {
        var slideCount = 0
        list.forEach {
            val values = ContentValues().apply {
                put("ContentId", packageId)
                put("PresentationCode", presentationCode)
                put("SlideCode", it.slideCode)
                put("SlideTitle", it.slideTitle)
                put("SlideIndex", it.slideIndex)
                put("SlideUrl", it.downloadLink)
                put("SlideLocalPath", it.localPath)
                put("TotalSlidesCount", total)
                put("PlayAfterUrl", "")
                put("PlayAfterLocalPath", "")
                put("Type", it.type)
            }

            // The check runs per slide just before its insert. If one list holds two entries with
            // the same slideCode, the second sees the row written for the first, so only one row
            // is stored.
            if (!pageExists(
                    packageId,
                    presentationCode,
                    it.slideCode
                )
            ) {
                //not exists
                val slideId = AppDb
                    .getInstance()
                    .openHelper
                    .writableDatabase
                    .insert("Presentation", CONFLICT_IGNORE, values)

                slideCount += slideId.toInt()


            }
        }
        return slideCount
    }


    /**
     * Upserts a single slide. If the slide exists, only SlideLocalPath is rewritten, and title,
     * index, URL, type and total stay as stored; otherwise a full row is inserted. Unlike
     * savePages, the insert branch does not set the PlayAfter columns. Errors are logged and
     * swallowed.
     */
    fun savePage(
        packageId: Int,
        presentationCode: String,
        total: Int,
        page: PromotionalContentsApiModel.Page
    ) {
        try {
            if (pageExists(
                    packageId,
                    presentationCode,
                    page.slideCode
                )
            ) {
                //exists, update local path
                val values = ContentValues().apply {
                    put("SlideLocalPath", page.localPath)
                }
                // Bind values are strings in the order of the placeholders: content id,
                // presentation code, slide code.
                val whereClause = "ContentId = ? AND PresentationCode = ? AND SlideCode = ?"

                // With CONFLICT_IGNORE, a row whose update would break a constraint is skipped
                // instead of failing the call.
                AppDb
                    .getInstance()
                    .openHelper
                    .writableDatabase
                    .update(
                        "Presentation",
                        CONFLICT_IGNORE,
                        values,
                        whereClause,
                        arrayOf(
                            packageId.toString(),
                            presentationCode,
                            page.slideCode
                        )
                    )

            } else {

                //not exists
                val values = ContentValues().apply {
                    put("ContentId", packageId)
                    put("PresentationCode", presentationCode)
                    put("SlideCode", page.slideCode)
                    put("SlideTitle", page.slideTitle)
                    put("SlideIndex", page.slideIndex)
                    put("SlideUrl", page.downloadLink)
                    put("SlideLocalPath", page.localPath)
                    put("TotalSlidesCount", total)
                    put("Type", page.type)
                }

                // CONFLICT_IGNORE turns a constraint clash into a skipped insert rather than an
                // exception.
                AppDb
                    .getInstance()
                    .openHelper
                    .writableDatabase
                    .insert("Presentation", CONFLICT_IGNORE, values)

            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
}
