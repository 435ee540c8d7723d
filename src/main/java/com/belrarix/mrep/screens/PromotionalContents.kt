package com.belrarix.mrep.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.promotionalcontents.PromotionalContentsAdapter
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.downloadmanager.DownloadLink
import com.belrarix.mrep.downloadmanager.MyAppDownloadService
import com.belrarix.mrep.exoplayer.ExoDownloadService
import com.belrarix.mrep.exoplayer.ExoPlayerController
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData.ContentPresentation
import com.belrarix.mrep.screens.filereaderpicker.PdfViewerActivity
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppConstants
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.CrashHandler
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.FileUtils
import com.belrarix.mrep.util.LoadingDialogs
import com.belrarix.mrep.util.UniqueIdUtil
import com.belrarix.mrep.util.ZipUtils
import app.ui.binding.PromotionalContentsBinding
import db.ContentValuesHelper
import network.ApiRequest
import network.NetworkAccess
import network.ServerUrls
import promo.content.ContentItem
import promo.content.PrimaryPresentationItem
import promo.content.SecondaryPresentationItem
import promo.content.TextPairItem
import bolts.Task
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.DataInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Arrays

/**
 * Registers as an ExoPlayerController listener between onStart and onStop so that video cache
 * changes redraw the list.
 */
class PromotionalContents : BaseActivity(), ExoPlayerController.Listener {

    lateinit var binding: PromotionalContentsBinding
    private var contentsAdapter: PromotionalContentsAdapter? = null
    /**
     * Contents shown in the list, filtered by brand and stage when both were passed in. Download
     * tasks change the presentations inside it in place.
     */
    private var contentList: MutableList<ContentData> = arrayListOf()
    /**
     * Full, unfiltered server list: replace-all mode deletes these stored contents, and event mode
     * loads saved pages for all of them.
     */
    private var downloadableContents: ArrayList<ContentData> = arrayListOf()
    /**
     * Read from the "Brand" extra, defaulting to -1; only a value above 0 turns on filtering by
     * brand and stage.
     */
    private var brandId: Int = 0
    private var productId: Int = 0
    private var eventId: String? = null
    private var stage: String? = null
    /**
     * Rows built from contentList for the most recently created adapter.
     */
    private var listItems: List<ContentItem> = arrayListOf()
    /**
     * Guards the one-time loading of saved pages that openPresentation does in event mode.
     */
    private var pagesLoaded: Boolean = false
    /**
     * Set when a download flow starts and cleared when onResult finds everything present, or when
     * there was nothing to queue. While it is set, the loops do not skip pages that are already
     * present, and the refresh menu does nothing.
     */
    private var downloadInProgress: Boolean = false
    /**
     * True means wipe all local presentation storage and fetch everything again; false means
     * downloadPresentation reuses a presentation whose saved pages are all still present.
     */
    private var replaceExisting: Boolean = false
    /**
     * Taken from App.videoPlayer in onCreate and possibly null; most uses check it first.
     */
    private var exoPlayer: ExoPlayerController? = null

    companion object {
        private val SCOPES = arrayOf("https://www.googleapis.com/auth/presentations.readonly")

        /**
         * Per-presentation directory inside `.gPresentations/html`, created
         * if missing. Returns null if it cannot be resolved.
         */
        fun presentationHtmlDir(presentationCode: String): File? {
            return try {
                val root = AppUtils.getDirectoryNew(
                    App.getAppContext(), ".gPresentations/html"
                )
                // File(parent, child) joins the two even with the leading slash, so code "p1"
                // gives <root>/p1.
                val dir = File(root, "/$presentationCode")
                // Canonical paths are compared, so a code such as "../bitmaps", which resolves
                // outside the html root, yields null instead of a directory.
                if (isWithin(root, dir)) dir.also { it.mkdirs() } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Resolve the on-disk "primary" file for a presentation inside its
         * HTML directory: `<code>` without an extension, `<code>.<ext>` with one.
         */
        fun presentationFile(
            presentationCode: String,
            fileExtension: String? = null
        ): File? {
            return try {
                // A null base makes the !! below throw, and the catch turns that into null.
                val base = presentationHtmlDir(presentationCode)
                // Code "p1" with extension "zip" gives <html>/p1/p1.zip; without an extension it
                // gives <html>/p1/p1, the target that downloadHtml gives the download service and
                // that unZip extracts.
                val name = if (fileExtension.isNullOrEmpty()) presentationCode
                    else "$presentationCode.$fileExtension"
                File("${base!!.absolutePath}/$name")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Locate the [HtmlEdaActivity.INDEX_PAGE] entry file inside a
         * per-presentation directory. Returns null if no entry is found.
         */
        @JvmStatic
        fun htmlFile(presentationCode: String?): File? {
            // Callers must pass a non-null code, because !! throws on null; only an unresolvable
            // directory returns null here.
            val htmlDir = presentationHtmlDir(presentationCode!!) ?: return null
            // The search is recursive, so the entry page is found even when the archive extracted
            // it into a subfolder.
            return FileUtils.findFileRecursive(htmlDir, HtmlEdaActivity.INDEX_PAGE)
        }

        /**
         * Where a downloaded PDF lives on disk:
         * `<filesDir>/.gPresentations/pdf/<file-name>`.
         */
        fun pdfFile(url: String): File? {
            return try {
                // The file name is the text after the last '/': "a/b/report.pdf" gives
                // "report.pdf". With no slash at all, lastIndexOf gives -1 and the whole string is
                // used.
                val pdfFileName = url.substring(url.lastIndexOf('/') + 1)
                // Same directory that downloadPdfFile writes into, so the existence checks and the
                // viewer find the downloaded file.
                File("${App.getAppContext().filesDir.absolutePath}/.gPresentations/pdf/", pdfFileName)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Where a slide image is cached on disk:
         * `<bitmapsDir>/<presentationId>/<slideId>.png`.
         */
        fun slideImageFile(presentationId: String, slideId: String): File? {
            return try {
                val base = bitmapsDirectory()
                val file = File("$base/$presentationId/$slideId.png")
                // Rejects ids that resolve outside the bitmaps root, the same rule
                // downloadSlideImage applies before writing.
                if (isWithin(File(base), file)) file else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun slideImagePath(presentationId: String, slideId: String): String {
            // Gives an empty string instead of null when the path cannot be resolved.
            return slideImageFile(presentationId, slideId)?.absolutePath ?: ""
        }

        /**
         * True if every page in the presentation is available locally
         * (image cached, HTML present, PDF present); for video presentations
         * only that every page has a download link.
         */
        @JvmStatic
        fun isPresentationDownloaded(presentation: ContentPresentation?): Boolean {
            // all() is true on an empty list, so a presentation with an empty page list counts as
            // downloaded.
            if (presentation == null || presentation.pages == null) return false
            return when {
                presentation.isImageType -> presentation.pages.all {
                    isSlideDownloaded(presentation.presentationCode, it.slideCode)
                }
                // For HTML, each page's link must no longer be queued, and an archive or an
                // extracted entry page must exist for the code.
                presentation.isHtmlType -> presentation.pages.all {
                    isHtmlLinkDownloaded(presentation.presentationCode, it.downloadLink)
                }
                presentation.isPdfType -> presentation.pages.all {
                    isPdfDownloaded(it.downloadLink)
                }
                else -> presentation.pages.all { it.downloadLink != null }
            }
        }

        fun isPresentationFileExisting(
            presentationCode: String,
            fileExtension: String? = null
        ): Boolean {
            return try {
                val file = presentationFile(presentationCode, fileExtension)
                // Either state counts: the archive not yet extracted, or already extracted with
                // the archive deleted by unZip.
                file!!.exists() || htmlFile(presentationCode) != null
            } catch (e: Exception) {
                false
            }
        }

        fun isPdfDownloaded(url: String): Boolean {
            return try {
                // A null file from pdfFile makes !! throw, and the catch reports false.
                pdfFile(url)!!.exists()
            } catch (e: Exception) {
                false
            }
        }

        fun isSlideDownloaded(presentationId: String, slideId: String): Boolean {
            return try {
                // An unresolvable or rejected slide path ends up as false through the catch.
                slideImageFile(presentationId, slideId)!!.exists()
            } catch (e: Exception) {
                false
            }
        }

        private fun isHtmlLinkDownloaded(presentationCode: String, link: String?): Boolean {
            if (link == null) return false
            // A link still queued in MyAppDownloadService is never treated as done. Apart from
            // that, the link itself is not compared: any archive or entry page present for the
            // code counts.
            return !MyAppDownloadService.isUrlQueued(link) &&
                isPresentationFileExisting(presentationCode, null)
        }

        /**
         * Resolved again on every call through AppUtils.getDirectoryNew.
         */
        private fun bitmapsDirectory(): String =
            AppUtils.getDirectoryNew(App.getAppContext(), ".gPresentations/bitmaps").absolutePath

        private fun isWithin(base: File, file: File): Boolean {
            val basePath = base.canonicalPath
            val path = file.canonicalPath
            // Appending the separator stops a sibling such as "/x/bitmaps2" from matching base
            // "/x/bitmaps".
            return path == basePath || path.startsWith(basePath + File.separator)
        }
    }

    fun showPlayServicesError(connectionStatusCode: Int) {
        val apiAvailability = GoogleApiAvailability.getInstance()
        // Request code 1002. getErrorDialog can return null, and then nothing is shown.
        val dialog = apiAvailability.getErrorDialog(this, connectionStatusCode, 1002)
        dialog?.show()
    }

    /**
     * Inner so it can reach contentList, the download flags, exoPlayer and runOnUiThread. One
     * instance per presentation is created in downloadPresentation, which supplies onResult.
     */
    inner abstract class PresentationDownloadTask(
        private var contentId: Int,
        private var mPresentation: ContentPresentation
    ) {
        /**
         * Holds the exception from the download branch; after the branch it picks which message or
         * dialog follows.
         */
        private var mLastError: Exception? = null

        /**
         * Downloads the presentation's pages and reports any error; always yields null.
         */
        val buildIntent: Intent?
            get() {
                // The type flags are tested in order image, HTML, PDF, and anything else is
                // handled as video.
                try {
                    when {
                        mPresentation.isImageType -> downloadImages()
                        mPresentation.isHtmlType -> downloadHtml()
                        mPresentation.isPdfType -> downloadPdf()
                        else -> downloadVideos()
                    }
                } catch (e: Exception) {
                    AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                    mLastError = e
                    AppUtils.logException(e)
                    // The status goes onto the shared presentation object, and the refresh is
                    // posted because this getter runs on a background thread.
                    mPresentation.downloadStatus = getString(R.string.interrupted)
                    runOnUiThread { refreshItems(contentList) }
                }

                // Play Services availability errors show the resolution dialog, recoverable auth
                // errors launch the intent carried by the exception with request code 1001, and
                // any other error shows its message in a toast.
                if (mLastError != null) {
                    if (mLastError is GooglePlayServicesAvailabilityIOException) {
                        showPlayServicesError(
                            (mLastError as GooglePlayServicesAvailabilityIOException)
                                .connectionStatusCode
                        )
                    } else if (mLastError is UserRecoverableAuthIOException) {
                        this@PromotionalContents.startActivityForResult((mLastError as UserRecoverableAuthIOException).intent, 1001)
                    } else {
                        Toast.makeText(this@PromotionalContents,getString(R.string.following_errors_var,mLastError!!.message),Toast.LENGTH_LONG).show()
                    }
                } else {
                    // With no recorded error, the request_cancelled text is shown.
                    Toast.makeText(this@PromotionalContents, getString(R.string.request_cancelled), Toast.LENGTH_LONG).show()
                }

                return null
            }

        private fun downloadImages() {
            val slides = mPresentation.attachments
            val presentationName = mPresentation.presentationName
            // Makes the adapter show a progress bar until the loop finishes.
            mPresentation.isShowProgress = true

            var delay: Boolean

            var i = 0
            while (i < slides.size) {
                val slide = slides[i]
                // Outside a download flow, slides already cached are skipped. Inside a flow every
                // slide goes through downloadSlideImage, which still returns an existing file
                // without fetching it again.
                if (!downloadInProgress) {
                    delay = isSlideDownloaded(mPresentation.presentationCode, slide.slideCode)
                    if (delay) {
                        i++
                        continue
                    }
                }

                val link = slide.downloadLink
                // A missing link counts as a failed slide.
                val path = if (link == null) null else downloadSlideImage(mPresentation.presentationCode, slide.slideCode, link)
                // i is advanced before the checks, so it counts slides handled including this one:
                // the third of five gives "Name (3/5)".
                i++
                if (TextUtils.isEmpty(path)) {
                    slide.downloadStatus = "Interrupted!"
                    continue
                }

                // The first slide saved becomes the presentation's thumbnail.
                if (TextUtils.isEmpty(mPresentation.thumbnailPath)) {
                    mPresentation.thumbnailPath = path
                }

                slide.downloadStatus = if (TextUtils.isEmpty(path)) "Interrupted!" else ""
                slide.localPath = path
                mPresentation.downloadedSlides = i.toFloat()
                mPresentation.presentationName = MessageFormat.format(
                    "{0} ({1}/{2})", presentationName, i,
                    slides.size
                )

                // Each page is saved as soon as it is done, so a later only-missing run can find
                // it through getPages.
                AppDb.getInstance().pageDao().savePage(contentId, mPresentation.presentationCode, mPresentation.totalSlides.toInt(), slide)
                runOnUiThread { refreshItems(contentList) }
            }

            // Restores the plain name without the counter, and clears status and progress.
            mPresentation.downloadStatus = ""
            mPresentation.isShowProgress = false
            mPresentation.presentationName = presentationName
            runOnUiThread { refreshItems(contentList) }
        }

        private fun downloadVideos() {
            val videos = mPresentation.attachments
            val presentationName = mPresentation.presentationName
            var skip = false

            var i = 0
            while (i < videos.size) {
                val video = videos[i]
                // Outside a download flow, videos already in the player cache are skipped.
                if (!downloadInProgress) {
                    val uri = Uri.parse(video.downloadLink)
                    skip = exoPlayer != null && exoPlayer!!.isCached(uri)
                    if (skip) {
                        i++
                        continue
                    }
                }

                val link = video.downloadLink
                // A HEAD request must return 200 before the video is handed to the player for
                // download.
                if (link.isNullOrEmpty() || !isUrlReachable(link)) {
                    video.downloadStatus = "Interrupted!"
                } else {
                    val uri = Uri.parse(link)
                    val renderersFactory = App.videoPlayer.buildRenderersFactory(false)
                    exoPlayer?.startDownload(supportFragmentManager, presentationName, uri, null, renderersFactory)
                    // The status only records whether a controller existed to take the request.
                    video.downloadStatus = if (exoPlayer == null) "Interrupted!" else ""
                }
                i++

                video.localPath = "Video"
                mPresentation.downloadedSlides = i.toFloat()
                mPresentation.presentationName = MessageFormat.format(
                    "{0} ({1}/{2})", presentationName, i,
                    videos.size
                )

                AppDb.getInstance().pageDao().savePage(contentId, mPresentation.presentationCode, mPresentation.totalSlides.toInt(), video)
                runOnUiThread { refreshItems(contentList) }
            }

            mPresentation.downloadStatus = ""
            mPresentation.isShowProgress = false
            mPresentation.presentationName = presentationName
            runOnUiThread { refreshItems(contentList) }
        }
        private fun downloadHtml() {
            val htmls = mPresentation.attachments
            val presentationName = mPresentation.presentationName
            var skip = false

            var i = 0
            while (i < htmls.size) {
                val html = htmls[i]
                if (!downloadInProgress) {
                    // Skips pages whose archive is present and no longer queued, unless a download
                    // flow is active.
                    skip = isHtmlLinkDownloaded(mPresentation.presentationCode, html.downloadLink)
                    if (skip) {
                        i++
                        continue
                    }
                }

                if (html.downloadLink == null) {
                    html.downloadStatus = "Interrupted!"
                } else {
                    val download = isHtmlLinkDownloaded(mPresentation.presentationCode, html.downloadLink)
                    // Queues the archive into MyAppDownloadService with the presentation's file as
                    // target, tagged with the code so that onPresentationClicked can tell it is
                    // still downloading. The queue check keeps a link from being queued twice.
                    if (!download && !MyAppDownloadService.isUrlQueued(html.downloadLink)) {
                        MyAppDownloadService.enqueue(
                            this@PromotionalContents,
                            DownloadLink(
                                html.downloadLink, presentationFile(mPresentation.presentationCode)?.absolutePath,
                                mPresentation.presentationCode
                            )
                        )
                    }

                    // After a successful enqueue the link is queued, so the status is empty;
                    // "Interrupted!" remains only when it is neither present nor queued.
                    html.downloadStatus = if (!download && !MyAppDownloadService.isUrlQueued(html.downloadLink)) "Interrupted!" else ""
                }
                i++

                html.localPath = "Html"
                mPresentation.downloadedSlides = i.toFloat()
                mPresentation.presentationName = MessageFormat.format(
                    "{0} ({1}/{2})", presentationName, i,
                    htmls.size
                )

                AppDb.getInstance().pageDao().savePage(contentId, mPresentation.presentationCode, mPresentation.totalSlides.toInt(), html)
                runOnUiThread { refreshItems(contentList) }
            }

            mPresentation.downloadStatus = ""
            mPresentation.isShowProgress = false
            mPresentation.presentationName = presentationName
            runOnUiThread { refreshItems(contentList) }
        }
        private fun downloadPdf() {
            val pdfs = mPresentation.attachments
            val presentationName = mPresentation.presentationName
            var skip: Boolean

            var i = 0
            while (i < pdfs.size) {
                val pdf = pdfs[i]
                if (!downloadInProgress) {
                    // Skips PDFs already in the pdf directory, unless a download flow is active.
                    skip = isPdfDownloaded(pdf.downloadLink)
                    if (skip) {
                        i++
                        continue
                    }
                }

                val link = pdf.downloadLink
                // A null link gives an empty path, which is recorded as a failed page below.
                val path = if (link == null) "" else downloadPdfFile(link)
                // Advanced before the checks, as in downloadImages, so the counter includes the
                // current page.
                i++
                if (TextUtils.isEmpty(path)) {
                    pdf.downloadStatus = "Interrupted!"
                    continue
                }

                pdf.downloadStatus = if (TextUtils.isEmpty(path)) "Interrupted!" else ""
                pdf.localPath = path
                mPresentation.downloadedSlides = i.toFloat()
                mPresentation.presentationName = MessageFormat.format(
                    "{0} ({1}/{2})", presentationName, i,
                    pdfs.size
                )
                // Saved right away so an only-missing run can later find the page through
                // getPages.
                AppDb.getInstance().pageDao().savePage(contentId, mPresentation.presentationCode, mPresentation.totalSlides.toInt(), pdf)

                runOnUiThread { refreshItems(contentList) }
            }

            mPresentation.downloadStatus = ""
            mPresentation.isShowProgress = false
            mPresentation.presentationName = presentationName
            runOnUiThread { refreshItems(contentList) }
        }

        /**
         * Fetches a bitmap from given url and saves to a file
         *
         * @return file path of saved image or null if any error occurs
         */
        protected fun downloadSlideImage(presentationId: String, slideId: String, link: String?): String? {
            val downloadedFile: File
            val imagesPath: String
            try {
                imagesPath = bitmapsDirectory()
                // The target must resolve inside the bitmaps root, which rejects ids containing
                // "..".
                if (!isWithin(File(imagesPath), File("$imagesPath/$presentationId/$slideId.png"))) {
                    AppLogger.log("PromotionalContents", "Invalid slide path")
                    return null
                }
                val presentationDir = File("$imagesPath/$presentationId")
                // Creates <bitmaps>/<presentationId> for the first slide of a presentation; if
                // that fails, the method returns null.
                if (!presentationDir.exists() && !presentationDir.mkdir()) {
                    AppLogger.log("PromotionalContents", "MK-DIR failed")
                    return null
                }

                downloadedFile = File("$imagesPath/$presentationId/$slideId.png")
                // A slide already cached is returned without any network request, which is why
                // re-download flows reuse existing images.
                if (downloadedFile.exists()) {
                    AppLogger.log("PromotionalContents", "File exists")
                    return downloadedFile.absolutePath
                }

                // createNewFile returns false when the file cannot be created, and the method then
                // returns null.
                val newFile = downloadedFile.createNewFile()
                if (!newFile) {
                    AppLogger.log("PromotionalContents", "File creation failed!")
                    return null
                }
            } catch (e: Exception) {
                AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                AppUtils.logException(e)
                return null
            }

            // Declared outside the try so the finally block can close whatever was opened.
            var input: InputStream? = null
            var dataInputStream: DataInputStream? = null
            var out: FileOutputStream? = null

            try {
                input = URL(link).openStream()
                dataInputStream = DataInputStream(input)
                out = FileOutputStream(downloadedFile)
                val buffer = ByteArray(1024)
                var size: Int
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while (dataInputStream.read(buffer).also { size = it } > 0) {
                    out.write(buffer, 0, size)
                }
                // The path is returned only after the whole stream has been copied.
                return downloadedFile.absolutePath
            } catch (e: IOException) {
                // Messages containing AppConstants.certErrorMessage get the os_error text; all
                // others get the network message.
                val weirdMessage = e.message!!
                val message = AppConstants.certErrorMessage
                AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                if (weirdMessage.contains(message)) {
                    runOnUiThread { Toast.makeText(this@PromotionalContents, getString(R.string.os_error), Toast.LENGTH_SHORT).show() }
                } else {
                        runOnUiThread {
                            Toast.makeText(
                                this@PromotionalContents,
                                getString(R.string.file_not_downloaded_net_not_connected),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                }
            }catch (e: SecurityException) {
                val weirdMessage = e.message!!
                val message = AppConstants.certErrorMessage
                AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                if (weirdMessage.contains(message)) {
                    runOnUiThread { Toast.makeText(this@PromotionalContents, getString(R.string.os_error), Toast.LENGTH_SHORT).show() }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this@PromotionalContents,
                            getString(R.string.file_not_downloaded_net_not_connected),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (e: OutOfMemoryError) {
                val weirdMessage = e.message!!
                val message = AppConstants.certErrorMessage
                AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                if (weirdMessage.contains(message)) {
                    runOnUiThread { Toast.makeText(this@PromotionalContents, getString(R.string.os_error), Toast.LENGTH_SHORT).show() }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this@PromotionalContents,
                            getString(R.string.file_not_downloaded_net_not_connected),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (e: Exception) {
                AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                runOnUiThread { Toast.makeText(this@PromotionalContents,getString(R.string.file_not_downloaded_net_not_connected),Toast.LENGTH_LONG).show() }
                AppUtils.logException(e)
            } finally {
                // Runs on every exit, including the successful return above.
                try {
                    input?.close()
                    dataInputStream?.close()
                    out?.close()
                } catch (e: Exception) {
                    AppLogger.log("PromotionalContents", "${e.message} ${Arrays.toString(e.stackTrace)}")
                    e.printStackTrace()
                }
            }

            // Reached only after one of the catches above.
            return null
        }
        /**
         * Downloads a PDF from the given url into `.gPresentations/pdf`
         *
         * @return file path of the saved PDF or an empty string if the url is unusable or an error occurs
         */
        protected fun downloadPdfFile(link: String?): String {
            try {

                // The HEAD check runs first; an empty, unreachable or non-200 link falls through
                // to the empty result.
                if (link.isNullOrEmpty() || !isUrlReachable(link)) {
                    Log.w("PDF_ERROR", "Invalid URL or URL not accessible")
                } else {
                    // Same directory that pdfFile and isPdfDownloaded use.
                    val dir = File(filesDir, ".gPresentations/pdf")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // Named after the last path segment, so two links ending in the same file name
                    // share one file.
                    val pdfFileName = link.substring(link.lastIndexOf('/') + 1)
                    val file = File(dir, pdfFileName)
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // fetchToFile prints its own exceptions instead of throwing them, so the path
                    // below is returned once it returns.
                    this.fetchToFile(link, file)
                    return file.absolutePath
                }
            } catch (ex: Exception) {
                Log.wtf("PDF_ERROR", ex.message)
            }

            return ""
        }
        /**
         * Makes a network request, so it is called only from the download branches, which run off
         * the main thread. Only HTTP 200 counts, and any exception gives false.
         */
        private fun isUrlReachable(urlString: String): Boolean {
            return try {
                val url = URL(urlString)
                with(url.openConnection() as java.net.HttpURLConnection) {
                    requestMethod = "HEAD"  // Use HEAD to check availability without downloading content
                    connect()
                    responseCode == java.net.HttpURLConnection.HTTP_OK
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        /**
         * Copies the response body through a 1 MB buffer. FileNotFoundException,
         * MalformedURLException and IOException are printed, not passed to the caller.
         */
        fun fetchToFile(link: String, file: File) {
            var url: URL
            try {
                url = URL(link)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()

                val inputStream: InputStream = connection.inputStream
                val fileOutputStream = FileOutputStream(file)

                // Write in chunks of 1MB
                val buffer = ByteArray(1024 * 1024) // 1MB buffer
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
                fileOutputStream.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: java.io.IOException) {
                e.printStackTrace()
            }
        }

        fun execute() {
            // callInBackground runs the buildIntent getter on a background thread; the
            // continuation runs on the UI thread and passes only a non-null result to onResult.
            Task.callInBackground { buildIntent }
                .continueWith({ task ->
                    if (task.result != null) {
                        onResult(task.result!!)
                    }
                    null
                }, Task.UI_THREAD_EXECUTOR)
        }

        /**
         * Called on the main thread with the non-null result of [buildIntent].
         */
        protected abstract fun onResult(intent: Intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1004 is the request code openPresentation uses; an OK result and its data are passed
        // back to whoever opened this screen, and the screen closes.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromotionalContentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Installs CrashHandler as the default handler for uncaught exceptions on every thread,
        // not just this screen's.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(
                this@PromotionalContents
            )
        )

        setupToolbar(binding.toolbar, true)
        // getIntExtra defaults to -1, which fails the brandId > 0 check and turns off filtering.
        brandId = intent.getIntExtra("Brand", -1)
        productId = intent.getIntExtra("ProductId", -1)
        eventId = intent.getStringExtra("EventId")
        stage = intent.getStringExtra("Stage")
        exoPlayer = App.videoPlayer.getController()

        setupRecycler()

        // For a re-download request, the dialog's confirm starts the flow with download=false,
        // which sets replaceExisting and wipes everything first. Without it, the list is just
        // fetched.
        if (intent.getBooleanExtra("ReDownload", false)) {
            val dialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
            dialog.titleText = getString(R.string.promotional_contents)
            dialog.contentText = getString(R.string.eda_download_short_stay_completed)
            dialog.setConfirmText(getString(R.string.agree))
            dialog.setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                sweetAlertDialog.dismiss()
                startDownloadFlow(false)
            }
            dialog.show()
        } else {
            downloadPdfs()
        }

        // DownloadService.start can throw IllegalStateException when a background service start is
        // refused; the fallback starts it in the foreground.
        try {
            DownloadService.start(this, ExoDownloadService::class.java)
        } catch (e: IllegalStateException) {
            DownloadService.startForeground(this, ExoDownloadService::class.java)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh) {
            // Returning false while a flow runs ignores the tap. Otherwise a snackbar asks first,
            // and "yes" starts the flow that offers only-missing or replace-all.
            return if (downloadInProgress) {
                false
            } else {
                Snackbar.make(binding.root, getString(R.string.ask_redown_edas), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.yes)
                    ) { startDownloadFlow(true) }
                    .show()
                true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Listening only while the screen is started, so onMediaUpdated redraws the list only
        // while it is visible.
        exoPlayer?.addListener(this)
    }

    override fun onStop() {
        exoPlayer?.removeListener(this)
        super.onStop()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMediaUpdated() {
        contentsAdapter?.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_promo_contents, menu)
        return true
    }

    private fun startDownloadFlow(download: Boolean) {
        // When offline, a snackbar offers a retry with the same argument and nothing else changes.
        val connected = isNetworkAvailable
        if (!connected) {
            Snackbar.make(binding.root, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.retry)
                ) { startDownloadFlow(download) }
                .show()
            return
        }

        // Set before any dialog is shown, so the refresh menu is blocked from here on.
        downloadInProgress = true
        if (download) {
            val dialog = SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
            dialog.titleText = getString(R.string.promotional_contents)
            dialog.contentText = getString(R.string.do_want_replacing_existing)
            // Confirm means only missing (replaceExisting false) and the cancel button means
            // replace all. The dialog cannot be dismissed otherwise, so one of the two must be
            // chosen.
            dialog.setConfirmText(getString(R.string.only_missing))
            dialog.setCancelText(getString(R.string.replace_all))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            dialog.setConfirmClickListener { innerDialog: SweetAlertDialog ->
                dialog.dismiss()
                replaceExisting = false
                fetchFromServer()
            }

            dialog.setCancelClickListener { innerDialog: SweetAlertDialog ->
                dialog.dismiss()
                replaceExisting = true
                fetchFromServer()
            }

            dialog.show()
        } else {
            // With no question to ask, this path always replaces everything.
            replaceExisting = true
            fetchFromServer()
        }
    }

    private fun openHtml(presentationCode: String) {
        val htmlPath = htmlFile(presentationCode)

        // htmlFile finds the entry page only after the archive has been extracted; otherwise an
        // error message is shown.
        if (htmlPath != null) {
            val intent = Intent(this, HtmlEdaActivity::class.java)
            intent.putExtra(HtmlEdaActivity.LINK, htmlPath.absolutePath)
            startActivity(intent)
        } else {
            AppUtils.showMessage(
                this,
                getString(R.string.error_occurred)
            )
        }
    }

    private fun startDownload(presentation: ContentPresentation?) {
        // Despite its name, this opens the presentation; the loading dialog is dismissed in
        // finally even if openPresentation throws.
        val loadingDialog = LoadingDialogs.showLoadingDialog(this,"Please data loading..")

        lifecycleScope.launch {
            try {
                openPresentation(presentation)
            } finally {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * For each content with at least one presentation, adds a TextPairItem header (brand, stage),
     * a PrimaryPresentationItem for every presentation except the last, and a
     * SecondaryPresentationItem for the last. Three presentations give header, two primary, one
     * secondary; one presentation gives header and secondary only. It also stamps contentId onto
     * each presentation, which openPresentation uses to find its content.
     */
    private fun buildItems(contentList: List<ContentData>): List<ContentItem> {
        val items: MutableList<ContentItem> = arrayListOf()
        try {
            for (content in contentList) {
                if (content.presentations == null || content.presentations.size == 0) {
                    continue
                }

                items.add(TextPairItem(content.brandName, content.stage))
                for (i in 0 until content.presentations.size - 1) {
                    val presentation = content.presentations[i]
                    presentation.contentId = content.contentId
                    items.add(PrimaryPresentationItem(presentation))
                }
                val lastItem = content.presentations[content.presentations.size - 1]
                lastItem.contentId = content.contentId
                items.add(SecondaryPresentationItem(lastItem))
            }
        } catch (ex: Exception) {
            // Any failure is logged and the rows built so far are returned.
            AppUtils.logException(ex)
        }

        return items
    }

    private fun downloadPresentation(content: ContentData, presentation: ContentPresentation) {
        try {
            // Only in only-missing mode is a presentation with saved pages checked before a task
            // is started.
            if (!replaceExisting) {
                val pages =
                    AppDb.getInstance().pageDao().getPages(presentation.presentationCode, content.contentId)!!
                if (pages.isNotEmpty()) {
                    val loadedPages = pages.filter { page ->
                        when {
                            presentation.isImageType -> isSlideDownloaded(presentation.presentationCode, page.slideCode)
                            presentation.isHtmlType -> isHtmlLinkDownloaded(presentation.presentationCode, page.downloadLink)
                            presentation.isPdfType -> page.downloadLink != null && isPdfDownloaded(page.downloadLink)
                            else -> page.downloadLink != null && exoPlayer?.isCached(Uri.parse(page.downloadLink)) == true
                        }
                    }
                    // Uses the first page's totalSlides as the expected count: with 10 expected
                    // and all 10 saved pages present, the saved pages are reused and no task
                    // starts; with 8 present, the download task runs.
                    if (loadedPages.size == pages[0].totalSlides) {
                        presentation.pages = pages
                        presentation.downloadStatus = ""
                        return
                    } else if (pages.size > pages[0].totalSlides) {
                        AppDb.getInstance().pageDao().deletePresentation(presentation.presentationCode, content.contentId)
                    }
                }
            }
            AppUtils.log("PromotionalContents: EDA downloading launched!")
            val task = object : PresentationDownloadTask(content.contentId, presentation) {
                override fun onResult(intent: Intent) {
                    // Clears the flow flags only once every presentation's pages are present.
                    if (allDownloaded()) {
                        downloadInProgress = false
                        replaceExisting = false
                    }
                }
            }
            // Starts the task five seconds later on the main looper; execute then moves the work
            // to a background thread.
            Handler(mainLooper).postDelayed({ task.execute() }, 5000)
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }
    private fun downloadAllPresentations() {
        var queueStarted = false
        // Replace-all clears the Presentation table, the bitmaps, html and pdf directories, and
        // the stored records of the unfiltered content list before queueing anything.
        if (replaceExisting) {
            try {
                ContentValuesHelper.clearTable("Presentation")
                var targetPath: File = AppUtils.getDirectoryNew(this, ".gPresentations/bitmaps")
                targetPath.deleteRecursively()

                targetPath = AppUtils.getDirectoryNew(this, ".gPresentations/html")
                targetPath.deleteRecursively()

                targetPath = AppUtils.getDirectoryNew(this, ".gPresentations/pdf")
                targetPath.deleteRecursively()

                AppDb.getInstance().promotionalContentDao().deleteContents(downloadableContents)
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
        }

        // Only contentList is queued, so with a brand and stage filter, contents outside it are
        // deleted above but not downloaded again.
        for (content in contentList) {
            for (presentation in content.presentations) {
                if (presentation == null) {
                    continue
                }

                queueStarted = true
                downloadPresentation(content, presentation)
            }
        }

        // Nothing was queued, so no onResult will ever clear the flags; they are reset here.
        if (!queueStarted) {
            downloadInProgress = false
            replaceExisting = false
        }
        refreshItems(contentList)
    }

    private fun refreshItems(contentList: List<ContentData>) {
        try {
            // Before the first server response the adapter is null, so !! throws and the exception
            // is only logged.
            contentsAdapter!!.setItems(buildItems(contentList))
        } catch (ex: Exception) {
            AppUtils.logException(ex)
        }
    }

    private fun loadOfflineContents() {
        for (content in contentList) {
            for (presentation in content.presentations) {
                if (presentation == null) {
                    continue
                }

                // Uses the summary query, unlike downloadPresentation, and keeps only pages that
                // pass the same presence checks.
                val pages =
                    AppDb.getInstance().pageDao().getPagesSummary(presentation.presentationCode, content.contentId)!!
                if (pages.isEmpty()) {
                    continue
                }

                val loadedPages = pages.filter { page ->
                    when {
                        presentation.isImageType -> isSlideDownloaded(presentation.presentationCode, page.slideCode)
                        presentation.isHtmlType -> isHtmlLinkDownloaded(presentation.presentationCode, page.downloadLink)
                        presentation.isPdfType -> page.downloadLink != null && isPdfDownloaded(page.downloadLink)
                        else -> page.downloadLink != null && exoPlayer?.isCached(Uri.parse(page.downloadLink)) == true
                    }
                }

                // Replaces the page list with only the pages present, so later all() checks run on
                // this subset.
                presentation.pages = loadedPages
                if (presentation.pages.size > 0) {
                    presentation.downloadStatus = ""
                }
            }
        }
        refreshItems(contentList)
    }

    private val isNetworkAvailable: Boolean
        get() = AppUtils.isNetworkAvailable(App.getAppContext())

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        // The user cannot pull to refresh; isRefreshing is still set by fetchFromServer as a busy
        // indicator.
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Returns false at the first missing page. Presentations with null pages are skipped, and
     * video pages without a link are ignored. The video branch uses exoPlayer!!, so it needs a
     * controller whenever a video page has a link.
     */
    private fun allDownloaded(): Boolean {
        for (content in contentList) {
            for (presentation in content.presentations) {
                if (presentation == null || presentation.pages == null) {
                    continue
                }

                if (presentation.isImageType) {
                    for (page in presentation.pages) {
                        val isDownloaded = isSlideDownloaded(presentation.presentationCode, page.slideCode)
                        if (!isDownloaded) {
                            return false
                        }
                    }
                } else if (presentation.isHtmlType) {
                    for (page in presentation.pages) {
                        val isDownloaded = isHtmlLinkDownloaded(presentation.presentationCode, page.downloadLink)
                        if (!isDownloaded) {
                            return false
                        }
                    }
                } else if (presentation.isPdfType) {
                    for (page in presentation.pages) {
                        val isDownloaded = isPdfDownloaded(page.downloadLink)
                        if (!isDownloaded) {
                            return false
                        }
                    }
                } else {
                    for (page in presentation.pages) {
                        if (page.downloadLink != null && !exoPlayer!!.isCached(Uri.parse(page.downloadLink))) {
                            return false
                        }
                    }
                }
            }
        }

        return true
    }

    private fun fetchFromServer() {
        binding.swipeRefreshLayout.isRefreshing = true
        // The content endpoint is keyed by the current user's employee id.
        val url: String =
            ServerUrls.getBaseUrl(this) + "callevents/contentsv2?employee=" + AppSettings.getCurrentUser().employeeId
        try {
            // A history record of the request is stored before it is sent and updated later with
            // the response message or error detail.
            val n = PostHistoryEvent.HistoryEvents(
                UniqueIdUtil.newUuid(), url, titleText,
                AppSettings.getCurrentUser().employeeId, null, null, "Android - 2.9.42",
                DateUtils.formatNow()
            )
            AppDb.getInstance().historyEventDao().insert(n)
            object : ApiRequest(this@PromotionalContents, true, false) {

                override fun onResponse(json: String, isFresh: Boolean) {
                    try {
                        val model = Gson().fromJson(json, PromotionalContentsApiModel::class.java)

                        // Any message other than "OK" shows a snackbar, records errorDetail and
                        // leaves the current list unchanged.
                        if (!TextUtils.equals(model.response.message, "OK")) {
                            Snackbar.make(
                                binding.root,
                                getString(R.string.promo_content_added_shortly),
                                Snackbar.LENGTH_LONG
                            ).show()
                            binding.swipeRefreshLayout.isRefreshing = false
                            n.response = model.response.errorDetail
                            AppDb.getInstance().historyEventDao().update(n)
                            return
                        }
                        n.response = model.response.message
                        AppDb.getInstance().historyEventDao().update(n)
                        contentList.clear()
                        // Filters only when brandId is above 0 and stage is non-empty; otherwise
                        // all contents are shown.
                        if (brandId > 0 && !TextUtils.isEmpty(stage)) {
                            for (data in model.contentData) {
                                if (brandId == data.brandId && TextUtils.equals(
                                        data.stage,
                                        stage
                                    )
                                ) {
                                    contentList.add(data)
                                }
                            }
                        } else {
                            // In this branch contentList and downloadableContents refer to the
                            // same list object.
                            contentList = model.contentData
                        }
                        downloadableContents = model.contentData

                        val choices = AppDb.getInstance().callChoiceRepository()
                        choices.saveCallChoices(model.doctorCallChoices)
                        listItems =
                            buildItems(contentList)
                        // A new adapter is created for every successful response, replacing the
                        // previous one.
                        contentsAdapter = ContentsAdapter(this@PromotionalContents, listItems)
                        binding.recyclerView.adapter = contentsAdapter
                        // An active flow downloads with the replaceExisting chosen for it. Online
                        // with no event id also downloads, in only-missing mode unless
                        // replaceExisting was left set. Otherwise only pages already saved are
                        // matched with local files.
                        if (downloadInProgress) {
                            downloadAllPresentations()
                        } else if (AppUtils.isNetworkAvailable(applicationContext) && eventId == null) {
                            downloadAllPresentations()
                        } else {
                            loadOfflineContents()
                        }
                    } catch (ex: Exception) {
                        AppUtils.logException(ex)
                    }
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onError(message: String) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    NetworkAccess.checkSessionMessage(
                        this@PromotionalContents,
                        message
                    )
                }
            }.loadJsonObjectCached(url, eventId != null, "PromotionalContents")

        } catch (ex: Exception) {
            AppUtils.logException(ex)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun openPresentation(presentation: ContentPresentation?) {
        var content = ContentData()
        // If nothing matches, an empty ContentData and index 0 are used.
        var mPresentationIndex = 0
        for (contentData in contentList) {
            if (contentData.contentId == presentation!!.contentId) {
                content = contentData
                for (i in contentData.presentations.indices) {
                    val p = contentData.presentations[i]
                    if (TextUtils.equals(presentation.presentationCode, p.presentationCode)) {
                        mPresentationIndex = i
                        break
                    }
                }
                break
            }
        }

        // Without an event id the presentation is only viewed: images in SlideShow, HTML through
        // openHtml, PDF from the local file, and anything else streamed from the first page's
        // link.
        if (eventId == null) {
            if (presentation!!.isImageType) {
                val intent = Intent(this, SlideShow::class.java)
                intent.putExtra("Content", content)
                intent.putExtra("PresentationIndex", mPresentationIndex)
                startActivity(intent)
            } else if (presentation.isHtmlType) {
                openHtml(presentation.presentationCode)
            } else if (presentation.isPdfType) {
                val pdfPath = pdfFile(presentation.pages[0].downloadLink)
                PdfViewerActivity.start(this, pdfPath?.absolutePath)
            } else {
                val uri = Uri.parse(presentation.pages[0].downloadLink)
                ActivityLauncher.playVideo(this, uri)
            }
            return
        }

        // In event mode, fills pages, thumbnail and status for every presentation from the
        // database once per screen.
        if (!pagesLoaded) {
            for (item in downloadableContents) {
                for (i in item.presentations.indices) {
                    val p = item.presentations[i] ?: continue
                    val pages =
                        AppDb.getInstance().pageDao().getPagesSummary(p.presentationCode, item.contentId)!!
                    if (pages.isNotEmpty()) {
                        p.pages = pages
                        p.thumbnailPath = pages[0].localPath
                        p.downloadStatus = ""
                    }
                }
            }
            pagesLoaded = true
        }

        var intent: Intent

        if (presentation!!.isImageType) {
            intent = Intent(this, CallLogPresentation::class.java)
        } else if (presentation.isHtmlType) {
            val htmlPath = htmlFile(presentation.presentationCode)
            intent = Intent(this, HtmlEdaActivity::class.java)
            intent.putExtra(HtmlEdaActivity.LINK, htmlPath?.absolutePath)
        } else if (presentation.isPdfType) {
            val downloadLink = presentation.pages[0].downloadLink
            val pdfPath = pdfFile(downloadLink)
            intent = Intent(this, PdfViewerActivity::class.java)
            intent.putExtra("FILE_PATH", pdfPath?.absolutePath)
        } else {
            // Video starts from a blank intent that carries the shared extras; buildVideoIntent
            // below builds the launch intent from it.
            intent = Intent()
        }

        intent.putExtra("Content", content)
        // The cast requires contentList to be an ArrayList at runtime, which holds for arrayListOf
        // and for lists created by Gson.
        intent.putExtra("AllContents", contentList as ArrayList<ContentData>)
        intent.putExtra("PresentationIndex", mPresentationIndex)
        intent.putExtra("ProductId", productId)
        intent.putExtra("EventId", eventId)
        intent.putExtra("Stage", stage)
        if (presentation.isVideoType) {
            val uri = Uri.parse(presentation.attachments[0].downloadLink)
            intent = ActivityLauncher.buildVideoIntent(this, uri, intent)
        }
        // The result comes back to onActivityResult under request code 1004.
        startActivityForResult(intent, 1004)
    }

    private fun downloadPdfs() {
        // Only fetches the content list; downloads follow from the response.
        fetchFromServer()
    }

    private inner class ContentsAdapter(contents: PromotionalContents, list: List<ContentItem>) : PromotionalContentsAdapter(contents, list) {

        override fun onDownloadRequested(presentation: ContentPresentation) {
            // Ends the active flow flag so the loops skip pages already present again, then
            // redraws.
            downloadInProgress = false
            refreshItems(contentList)
        }

        override fun onPresentationClicked(presentation: ContentPresentation) {
            if (presentation.isHtmlType) {
                // A package still queued cannot be opened yet, so the user is told it is
                // downloading.
                if (MyAppDownloadService.isPresentationCodeQueued(presentation.presentationCode)) {
                    AppUtils.showMessage(this@PromotionalContents, getString(R.string.downloading_))
                    return
                }

                val archiveFile = presentationFile(
                    presentation.presentationCode
                )
                // An archive file still on disk means it was downloaded but not yet extracted;
                // without one the presentation is opened directly, and openHtml reports an error
                // if no entry page exists.
                if (archiveFile == null || !archiveFile.exists() || archiveFile.isDirectory) {
                    startDownload(presentation)
                } else {
                    openDownloadedPresentation(presentation)
                }
                return
            }
            startDownload(presentation)
        }
    }

    private suspend fun unZip(dialog: SweetAlertDialog, presentation: ContentPresentation) {
        coroutineScope {
            dialog.show()
            val archiveFile = presentationFile(presentation.presentationCode)
            val extractDir = presentationHtmlDir(presentation.presentationCode)
            var unzipSuccess: Boolean

            try {
                // Extraction runs on the IO dispatcher; await resumes on the caller's dispatcher,
                // the main thread when started from lifecycleScope, so the dialog and message
                // below run there.
                unzipSuccess = async(Dispatchers.IO) {
                    ZipUtils.unzip(archiveFile, extractDir)
                }.await()
            } catch (e: Exception) {
                unzipSuccess = false
                // After a failure, subdirectories left by a partial extraction are removed;
                // top-level files such as the archive stay.
                extractDir?.listFiles()?.filter{it.isDirectory}?.forEach {it.deleteRecursively()}
            }

            dialog.dismiss()
            if (unzipSuccess) {
                // Deleting the archive makes the next tap skip extraction, because
                // presentationFile no longer exists.
                archiveFile?.delete()
                onPresentationUnzipped(presentation.presentationCode)
            } else {
                AppUtils.showMessage(this@PromotionalContents, getString(R.string.error_occurred))
                extractDir?.listFiles()?.filter{it.isDirectory}?.forEach {it.deleteRecursively()}
            }
        }
    }

    /**
     * Extracts a downloaded HTML archive behind a progress dialog, then opens it.
     */
    private fun openDownloadedPresentation(presentation: ContentPresentation) {
        val dialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
        dialog.titleText = getString(R.string.loading)
        dialog.setCancelable(false)
        lifecycleScope.launch { unZip(dialog, presentation) }
    }

    /**
     * Opens the just-extracted presentation the same way a tap on it does.
     */
    private fun onPresentationUnzipped(presentationCode: String) {
        for (content in contentList) {
            // Takes the first matching presentation across all contents and opens it through
            // startDownload; if no content holds the code, nothing happens.
            val presentation = content.presentations?.firstOrNull { it != null && it.presentationCode == presentationCode }
            if (presentation != null) {
                startDownload(presentation)
                return
            }
        }
    }
}
