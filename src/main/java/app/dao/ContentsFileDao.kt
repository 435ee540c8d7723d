/*
 * Stores content attachment rows in ContentsFile with direct SQLite inserts, and uses exists to
 * skip attachments already stored for the same content id and file id.
 */
package app.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.util.AppUtils

@Dao
abstract class ContentsFileDao {

    fun insertAttachments(
        attachments: List<PromotionalContentsApiModel.ContentData.ContentAttachment>,
        contentId: Int
    ): Long {
        var ids: Long = 0
        for (attachment in attachments) {
            val values = ContentValues()
            values.put("ContentId", contentId)
            values.put("FileId", attachment.fileId)
            values.put("FileName", attachment.fileName)
            values.put("FileUrl", attachment.fileLink)
            values.put("FileLocalPath", "")
            // The duplicate check runs before the insert, so a repeat of contentId and fileId adds
            // nothing to ids.
            if (exists(contentId, attachment.fileId)) {
                continue
            }
            // insert returns the new row id, or -1 if the ignored conflict blocks it. ids is the
            // sum of these values, not a count.
            ids += AppDb.getInstance().openHelper.writableDatabase.insert(
                "ContentsFile",
                SQLiteDatabase.CONFLICT_IGNORE,
                values
            )
        }
        return ids
    }

    /**
     * A failed query is logged and reported as false.
     */
    fun exists(contentId: Int, fileId: Int): Boolean {
        return try {
            val cursor = AppDb.getInstance().query(
                "SELECT ContentId FROM ContentsFile WHERE ContentId = ? AND FileId = ?",
                arrayOf(contentId, fileId)
            )
            val res = cursor.moveToFirst()
            cursor.close()
            res
        } catch (e: Exception) {
            AppUtils.logException(e)
            false
        }
    }
}
