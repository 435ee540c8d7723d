/*
 * Stores promotional brand content in BrandsContents and passes each content's pages, attachments,
 * questions and choices to the other DAOs reached through the AppDb singleton. saveContents drives
 * the whole load: it calls saveContent for the content row, then calls the other DAOs keyed by the
 * content's ContentId. deleteContents removes only the content rows.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class PromotionalContentDao {

    /**
     * Returns true when at least one BrandsContents row has this ContentId. A query error is
     * logged and reported as false, which leads saveContent to insert.
     */
    fun contentExists(contentId: Int): Boolean {
        var res = false
        try {
            val cursor = AppDb.getInstance().query("SELECT ContentId FROM BrandsContents WHERE ContentId = ?", arrayOf(contentId))
            if (cursor.moveToFirst()) {
                res = true
            }
            cursor.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
            res = false
        }
        return res
    }

    /**
     * Updates the row when the content id exists and inserts it otherwise. The return value has
     * two meanings: an update gives the number of rows changed, usually 1, while an insert gives
     * the new row id, for example 42.
     */
    fun saveContent(contentData: PromotionalContentsApiModel.ContentData): Long {
        val contentValues = ContentValues()
        contentValues.put("ContentId", contentData.contentId)
        contentValues.put("BrandId", contentData.brandId)
        contentValues.put("Stage", contentData.stage)
        contentValues.put("ValidFrom", contentData.validFrom)
        contentValues.put("ValidUpto", contentData.validUpto)
        val id: Long = if (contentExists(contentData.contentId)) {
            val args = arrayOf(contentData.contentId.toString())
            AppDb.getInstance().openHelper.writableDatabase.update("BrandsContents", SQLiteDatabase.CONFLICT_IGNORE, contentValues, "ContentId = ?", args).toLong()
        } else {
            AppDb.getInstance().openHelper.writableDatabase.insert("BrandsContents", SQLiteDatabase.CONFLICT_IGNORE, contentValues)
        }
        return id
    }

    /**
     * Returns 0 for a null list. The total adds saveContent's result, each savePages result, each
     * inserted question and each inserted choice; attachment inserts are not counted. An exception
     * stops the remaining contents but keeps the total reached so far.
     */
    fun saveContents(contents: List<PromotionalContentsApiModel.ContentData>?): Long {
        var result: Long = 0
        if (contents == null) return result
        try {
            for (contentData in contents) {
                result += AppDb.getInstance().promotionalContentDao().saveContent(contentData)
                if (contentData.presentations != null && contentData.presentations.size > 0) {
                    for (presentationData in contentData.presentations) {
                        // Presentations without pages are skipped, so no page rows are written for
                        // them.
                        if (presentationData.pages == null || presentationData.pages.size == 0) {
                            continue
                        }
                        result = result + AppDb.getInstance().pageDao()
                                .savePages(presentationData.pages, contentData.contentId, presentationData.presentationCode, presentationData.totalSlides)
                    }
                }
                if (contentData.attachments != null && contentData.attachments!!.size > 0) {
                    AppDb.getInstance().attachmentDao().insertAttachments(contentData.attachments, contentData.contentId)
                }
                if (contentData.questions != null && contentData.questions!!.size > 0) {
                    for (q in contentData.questions!!) {
                        // Questions without choices are never stored.
                        if (q.choices == null || q.choices.size == 0) continue
                        // A question already stored for this content is skipped together with all
                        // its choices, so choices added later to an existing question are not
                        // inserted here.
                        if (!AppDb.getInstance().contentQuestionDao().hasContentQuestion(contentData.contentId, q.questionId)) {
                            result = result + AppDb.getInstance().contentQuestionDao().insertContentQuestion(q, contentData.contentId)
                            for (ch in q.choices) {
                                if (!AppDb.getInstance().questionChoiceDao().hasQuestionChoice(q.questionId, ch.choiceId)) {
                                    result = result + AppDb.getInstance().questionChoiceDao()
                                            .insertChoice(ch, contentData.contentId)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return result
    }

    /**
     * Deletes the BrandsContents rows of the given contents (by ContentId); returns the rows deleted.
     */
    fun deleteContents(contents: List<PromotionalContentsApiModel.ContentData>): Int {
        var deleted = 0
        for (contentData in contents) {
            deleted += AppDb.getInstance().openHelper.writableDatabase.delete("BrandsContents", "ContentId = ?", arrayOf(contentData.contentId))
        }
        return deleted
    }
}
