package com.belrarix.mrep.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.pedant.SweetAlert.SweetAlertDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.promotionalcontents.PromotionalContentsAdapter
import com.belrarix.mrep.downloadmanager.MyAppDownloadService
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData.ContentPresentation
import com.belrarix.mrep.model.PromotionalContentsApiModel.Page
import com.belrarix.mrep.util.ZipUtils
import com.belrarix.mrep.util.logDebug
import com.belrarix.mrep.util.showMessage
import promo.content.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class PromotionalContents : Activity() {

    private inner class ContentsAdapter(contents: PromotionalContents, list: List<ContentItem>) : PromotionalContentsAdapter(contents, list) {

        override fun onDownloadRequested(presentation: ContentPresentation?) {
            setDownloadInProgress(false)
            refreshAdapter()
        }

        override fun onPresentationClicked(presentation: ContentPresentation?) {
            // The `!!` throws on a null presentation. HTML presentations open from the local
            // archive when it is present. Every other type always goes to download.
            if (presentation!!.isHtmlType) {
                // A queued HTML presentation only shows a "downloading" notice, so a second
                // download is never started for the same code.
                if (MyAppDownloadService.isPresentationCodeQueued(presentation.presentationCode)) {
                    showMessage(this@PromotionalContents, getString(R.string.downloading_))
                    return
                }

                val archiveFile = getArchiveFile(
                    presentation.presentationCode
                )
                // A missing archive, or a directory in its place, counts as not downloaded.
                if (archiveFile == null || !archiveFile.exists() || archiveFile.isDirectory) {
                    downloadPresentation(presentation)
                } else {
                    openDownloadedPresentation(presentation)
                }
                return
            }
            downloadPresentation(presentation)
        }
    }

    private inner class AllEdasCompletedReceiver(
        requestCode: Int,
        presentation: ContentPresentation
    ) : PresentationDownloadTask(requestCode, presentation) {

        override fun onReceive(intent: Intent) {
            if (allEdasCompleted()) {
                logDebug("PromotionalContents", "All EDAs got completed!")
                setEdaPending(false)
                setDownloadInProgress(false)
            }
        }
    }

    private suspend fun unZip(dialog: SweetAlertDialog, presentation: ContentPresentation) {
        coroutineScope {
            dialog.show()
            val archiveFile = getArchiveFile(presentation.presentationCode)
            val extractDir = getExtractDirectory(presentation.presentationCode)
            var unzipSuccess: Boolean

            try {
                // Extraction runs on the IO dispatcher while the dialog stays up. `await` rethrows
                // any exception into the catch below.
                unzipSuccess = async(Dispatchers.IO) {
                    ZipUtils.unzip(archiveFile, extractDir)
                }.await()
            } catch (e: Exception) {
                unzipSuccess = false
                // Removes any partially extracted directories so they are not taken for a finished
                // extraction.
                extractDir?.listFiles()?.filter{it.isDirectory}?.forEach {it.deleteRecursively()}
            }

            dialog.dismiss()
            if (unzipSuccess) {
                // The archive is deleted only after a successful unzip. On failure it stays on
                // disk.
                archiveFile?.delete()
                onPresentationUnzipped(presentation.presentationCode)
            } else {
                showMessage(this@PromotionalContents, getString(R.string.error_occurred))
                // This also runs after a caught exception, so directory cleanup happens whether
                // unzip returned false or threw.
                extractDir?.listFiles()?.filter{it.isDirectory}?.forEach {it.deleteRecursively()}
            }
        }
    }

    class PageFilter(
        private val presentation: ContentPresentation,
        private val contents: PromotionalContents
    ) : (Page) -> Boolean {

        /**
         * Returns true when the page's content is already stored locally. Type checks run in
         * order: video, HTML, PDF, then slide.
         */
        override fun invoke(page: Page): Boolean {
            return when {
                presentation.isVideoType -> {
                    // A page without a link is never treated as cached. The `!!` throws if
                    // `player` is null.
                    page.downloadLink?.let {contents.player!!.isCached(Uri.parse(it))} ?: false
                }
                presentation.isHtmlType -> {
                    isHtmlDownloaded(presentation.presentationCode, page.downloadLink)
                }
                presentation.isPdfType -> {
                    isPdfDownloaded(page.downloadLink)
                }
                else -> {
                    // Slide pages are matched by `slideCode`. The other types use `downloadLink`.
                    isSlideDownloaded(presentation.presentationCode, page.slideCode)
                }
            }
        }
    }

    class PagePredicate(
        private val presentation: ContentPresentation,
        private val contents: PromotionalContents
    ) : (Page) -> Boolean {

        override fun invoke(page: Page): Boolean {
            return when {
                presentation.isVideoType -> {
                    page.downloadLink?.let {contents.player!!.isCached(Uri.parse(it))} ?: false
                }
                presentation.isHtmlType -> {
                    isHtmlDownloaded(presentation.presentationCode, page.downloadLink)
                }
                presentation.isPdfType -> {
                    isPdfDownloaded(page.downloadLink)
                }
                else -> {
                    isSlideDownloaded(presentation.presentationCode, page.slideCode)
                }
            }
        }
    }
}
