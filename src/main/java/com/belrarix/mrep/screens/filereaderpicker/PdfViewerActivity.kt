/*
 * Displays a PDF and, when launched with an EventId, times how long each page stays on screen and
 * returns that log to the calling activity. onCreate either opens a local path or downloads a URL
 * on the IO dispatcher into app storage, then loadPdf checks the page count and opens the view.
 * After the document loads, setupViewer builds one timed entry per page plus a picker of other
 * downloaded presentations. Page changes stop the running timer through collectWatchedSlides and
 * start the new page's timer. Finishing, choosing another presentation or going back calls
 * saveSlideTimings and returns the log as a ParcelHolder result.
 */
package com.belrarix.mrep.screens.filereaderpicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.PdfViewerBinding
import com.google.android.material.snackbar.Snackbar
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.promotionalcontents.PromotionalSlidesRowAdapter
import com.belrarix.mrep.model.PromotionalContentsApiModel
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.screens.Home
import com.belrarix.mrep.screens.PromotionalContents
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ParcelHolder
import promo.content.NotificationPayload
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfViewerActivity: BaseActivity() {
    lateinit var mBinding: PdfViewerBinding
    private var pdfFile: File? = null
    /**
     * Stays 0 until setupViewer runs, which sets it to the Content extra's id, or -1 when that
     * extra is absent.
     */
    private var contentId = 0
    private var productId = 0
    private var eventId: String? = null
    /**
     * Order number given to each entry appended to watchedSlides; it increases by one per appended
     * entry.
     */
    private var sequence = 0
    private var brandId = -1
    private var stage: String? = null
    private var intentStage: String? = null
    private var presentationCode: String? = null
    private var presentation: PromotionalContentsApiModel.ContentData.ContentPresentation? = null
    /**
     * True when there is no EventId. onBackPressed also sets it once the user confirms cancelling,
     * so the second pass through back records timings and closes.
     */
    private var isStandalone = false

    /**
     * One entry per PDF page, where type is the zero-based page index. Each entry's timer measures
     * that page's viewing time.
     */
    private val slides = ArrayList<ParcelHolder.Entry>()
    /**
     * Ordered log of viewing spans returned to the caller. setupViewer replaces it with the
     * WatchedSlides extra, so an earlier log is extended rather than restarted.
     */
    private var watchedSlides = ArrayList<ParcelHolder.Entry>()
    /**
     * Other downloaded presentations shown in the horizontal picker. setupViewer fills it from the
     * AllContents extra.
     */
    private val presentations = ArrayList<NotificationPayload>()

    @SuppressLint("CommitTransaction")
    fun loadPdf(){
        try {
            if (pdfFile != null && pdfFile!!.exists()) {
                // Zero means the renderer could not open the file, for example an empty file left
                // by a failed download. Below Lollipop countPages returns -1, so the check passes
                // and loading goes ahead.
                if (countPages(pdfFile!!.absolutePath) == 0){
                    AppUtils.showMessage(this, getString(R.string.error_occurred))
                    return
                }
                mBinding.contentPdfViewer.textViewLoading.visibility = View.GONE
                mBinding.contentPdfViewer.pdfView.fromFile(pdfFile)
                    .defaultPage(0)
                    .swipeHorizontal(false)
                    .enableSwipe(true)
                    .onLoad {
                        mBinding.contentPdfViewer.pdfView.setMaxZoom(3.2f)
                        if (!TextUtils.isEmpty(eventId))
                            setupViewer()
                    }
                    .onPageChange { page, pageCount ->
                        if (!TextUtils.isEmpty(eventId)){
                            collectWatchedSlides()
                            // Start timing the page that is now shown
                            for (slide in slides){
                                if (slide.type == page)
                                    slide.timer.start()
                            }
                        }
                    }
                    .onError {
                        AppUtils.showMessage(this, getString(R.string.error_occurred))
                    }
                    .load()
                return
            } else {
                AppUtils.showMessage(this, getString(R.string.error_occurred))
                return
            }
        }catch (e: Exception){
            AppUtils.showMessage(this, getString(R.string.error_occurred))
        }
    }


    /**
     * Streams the HTTP response body into the given file, which is the output file despite the
     * parameter name. Errors are printed and swallowed, so the caller cannot tell a failed
     * download from a good one. Any partial or empty file is caught later by the page count check
     * in loadPdf.
     */
    fun downloadFile(fileURL: String?, directory: File?) {
        try {
            val url = URL(fileURL)
            val httpURLConnection = url.openConnection() as HttpURLConnection
            try {
            httpURLConnection.connect()
            val inputStream: InputStream = httpURLConnection.inputStream
            inputStream.use { _ ->
            val fileOutputStream = FileOutputStream(directory)
            fileOutputStream.use { _ ->
            val totalSize = httpURLConnection.contentLength
            val buffer = ByteArray(1024 * 1024)
            var bufferLength = 0
            // Copies in chunks of up to 1 MiB until read reports the end of the stream.
            while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                fileOutputStream.write(buffer, 0, bufferLength)
            }
            fileOutputStream.close()
            }
            }
            } finally {
                // Runs whether or not the copy succeeded, so the connection is released on error
                // too.
                httpURLConnection.disconnect()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the page count from the platform PdfRenderer. It returns 0 if the file cannot be
     * opened or parsed, and -1 on devices below Lollipop, where PdfRenderer is unavailable.
     */
    fun countPages(filePath: String): Int {
        var count = 0
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                try {
                    parcelFileDescriptor = ParcelFileDescriptor.open(
                        File(filePath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    return count
                }
                // If the renderer rejects the file, the descriptor is closed before rethrowing. An
                // IOException then lands in the outer catch and the method returns 0.
                val pdfRenderer = try { PdfRenderer(parcelFileDescriptor!!) } catch (e: Exception) { parcelFileDescriptor?.close(); throw e }
                count = pdfRenderer.pageCount
                pdfRenderer.close()
                parcelFileDescriptor.close()
            } else {
                count = -1
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return count
    }

    /**
     * Sets up event mode. It shows the controls, fills the picker of other presentations, wires
     * the finish button, restores the earlier log, builds one slide entry per page and starts page
     * 0's timer. It is called from onLoad, so the page count is already known.
     */
    fun setupViewer(){
        if (!TextUtils.isEmpty(eventId)) {
            mBinding.contentPdfViewer.imageViewOtherContents.visibility = View.VISIBLE
            mBinding.contentPdfViewer.controlsRoot.visibility = View.VISIBLE
            mBinding.contentPdfViewer.imageViewOtherContents.setOnClickListener {
                mBinding.contentPdfViewer.viewOtherSlidesView.visibility = View.VISIBLE
                mBinding.contentPdfViewer.imageViewOtherContents.visibility = View.GONE
            }
            mBinding.contentPdfViewer.imageViewClose.setOnClickListener {
                mBinding.contentPdfViewer.viewOtherSlidesView.visibility = View.GONE
                mBinding.contentPdfViewer.imageViewOtherContents.visibility = View.VISIBLE
            }
            val contents = intent.getParcelableArrayListExtra<PromotionalContentsApiModel.ContentData>("AllContents")
            if (contents != null) {
                for (content in contents){
                    for (presentation in content.presentations){
                        // Only presentations that are already downloaded are listed. Their fields
                        // are stored in NotificationPayload slots, which onSlideSelected reads
                        // back: notificationId holds the content id, referenceId the code, fcmId
                        // the type and name the link.
                        if (PromotionalContents.isPresentationDownloaded(presentation)){
                            val slide = NotificationPayload()
                            slide.employeeId = presentation.thumbnailPath
                            slide.body = presentation.presentationName
                            slide.notificationId = content.contentId
                            slide.title = content.brandName
                            slide.referenceId = presentation.presentationCode
                            slide.downloaded = presentation.downloadStatus == ""
                            slide.fcmId = presentation.type
                            // Video presentations use the first attachment's download link and
                            // others its local path. A missing attachment or one of another type
                            // falls back to an empty string.
                            slide.name = try { if (presentation.isVideoType())(presentation.attachments[0] as PromotionalContentsApiModel.Page).downloadLink else
                                (presentation.attachments[0] as PromotionalContentsApiModel.Page).localPath } catch (e: Exception){
                                ""
                            }
                            presentations.add(slide)
                        }
                    }
                }
            }
            mBinding.contentPdfViewer.recyclerViewOtherSlides.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mBinding.contentPdfViewer.recyclerViewOtherSlides.setHasFixedSize(true)
            mBinding.contentPdfViewer.recyclerViewOtherSlides.adapter = object : PromotionalSlidesRowAdapter(this@PdfViewerActivity, presentations){
                override fun onSlideSelected(presentation: NotificationPayload) {
                    // Switching presentations closes this screen with the timing log and the
                    // chosen item's type and link, so the caller can open it next. A presentation
                    // that is still downloading only shows a toast.
                    if (presentation.downloaded){
                        val contents = intent.getParcelableArrayListExtra<PromotionalContentsApiModel.ContentData>("AllContents")
                        saveSlideTimings()
                        val data = Intent()
                        val loggedPresentations = ParcelHolder()
                        loggedPresentations.items = watchedSlides
                        // The header carries the chosen content id and presentation code in
                        // addition to the current ones, so the caller knows both what was shown
                        // and what to open next.
                        loggedPresentations.header = ParcelHolder.Header(eventId, productId, contentId,  presentationCode, presentation.notificationId, presentation.referenceId)
                        data.putExtra("LoggedPresentations", loggedPresentations)
                        data.putExtra("AllContents", contents)
                        data.putExtra("PresentedBrand", brandId)
                        data.putExtra("PresentedStage", stage)
                        data.putExtra("mType", presentation.fcmId)
                        data.putExtra("mLink", presentation.name)
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    } else {
                        Toast.makeText(this@PdfViewerActivity, getString(R.string.downloading_), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            mBinding.contentPdfViewer.buttonFinish.visibility = View.VISIBLE
            // Needs confirmation through the snackbar action. It returns the same log as switching
            // presentations but without a next presentation.
            mBinding.contentPdfViewer.buttonFinish.setOnClickListener {
                Snackbar.make(mBinding.root, getString(R.string.ask_finish_now), Snackbar.LENGTH_LONG).setAction(getString(R.string.yes)){
                    saveSlideTimings()
                    val data = Intent()
                    val loggedPresentations = ParcelHolder()
                    loggedPresentations.items = watchedSlides
                    loggedPresentations.header = ParcelHolder.Header(eventId, productId, contentId,  presentationCode)
                    data.putExtra("LoggedPresentations", loggedPresentations)
                    data.putExtra("PresentedBrand", brandId)
                    data.putExtra("PresentedStage", stage)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }.show()
            }
            watchedSlides = intent.getParcelableArrayListExtra("WatchedSlides") ?: ArrayList<ParcelHolder.Entry>()
            val content = intent.getParcelableExtra<PromotionalContentsApiModel.ContentData?>("Content")
            // PresentationIndex picks which presentation of the Content extra is being shown and
            // defaults to 0. Without a Content extra, brandId and contentId become -1 and stage
            // becomes null.
            presentation = content?.presentations?.get(intent.getIntExtra("PresentationIndex", 0))
            brandId = content?.brandId ?: -1
            stage = content?.stage
            contentId = content?.contentId ?: -1
            presentation?.let { presentationCode = it.presentationCode }
            // Example: a 3-page PDF with contentId 12 gives entries with type 0, 1 and 2, title
            // "12" and subtitles "Page 1" to "Page 3".
            for (slideNumber in 0 until mBinding.contentPdfViewer.pdfView.pageCount){
                val newSlide = ParcelHolder.Entry()
                newSlide.title = contentId.toString()
                newSlide.type = slideNumber
                newSlide.subtitle = "Page ${slideNumber + 1}"
                slides.add(newSlide)
            }
            for (slide in slides)
                if (slide.type == 0)
                    slide.timer.start()

        }
    }

    /**
     * Saves the URL's last path segment under filesDir/.gPresentations/pdf and returns the local
     * path. It must run off the main thread because downloadFile blocks on the network. Example:
     * ".../docs/intro.pdf" becomes ".../.gPresentations/pdf/intro.pdf". A null URL throws inside
     * the try, and the method returns an empty string instead.
     */
    fun downloadPdf(path: String?): String{
        try {
            val directory = File(filesDir, ".gPresentations/pdf")
            if (!directory.exists())
                directory.mkdirs()
            val tempFile = path?.substring(path.lastIndexOf('/') + 1)?.let { File(directory, it) }!!
            try {
                tempFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            downloadFile(path, tempFile)
            return tempFile.absolutePath
        }catch (e: Exception){
            Log.wtf("PDF_VIEWER", e.message)
            return ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PdfViewerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val pdfUrl = intent.getStringExtra("PDF_URL")
        val filePath = intent.getStringExtra("FILE_PATH")
        productId = intent.getIntExtra("ProductId", -1)
        eventId = intent.getStringExtra("EventId")
        intentStage = intent.getStringExtra("Stage")
        isStandalone = TextUtils.isEmpty(eventId)
        // A local path takes precedence over a URL. With neither extra, nothing is loaded.
        if (filePath != null) {
            pdfFile = File(filePath)
            loadPdf()
        } else if (pdfUrl != null) {
            // Download the PDF into the app's files directory, then show it
            lifecycleScope.launch {
                // The download runs on the IO dispatcher. loadPdf then runs back in
                // lifecycleScope's main-thread context, where the view can be touched.
                pdfFile = File(withContext(Dispatchers.IO) { downloadPdf(pdfUrl) })
                loadPdf()
            }
        }
    }

    /**
     * In standalone mode it records timings, sets the result and closes. Otherwise it first asks
     * for confirmation. Accepting flips isStandalone and re-enters this method through moveBack,
     * so the second pass takes the closing branch.
     */
    override fun onBackPressed() {
        if (isStandalone){
            saveSlideTimings()
            val data = Intent()
            val loggedPresentations = ParcelHolder()
            loggedPresentations.items = watchedSlides
            loggedPresentations.header = ParcelHolder.Header(eventId, productId, contentId, presentationCode)
            data.putExtra("LoggedPresentations", loggedPresentations)
            data.putExtra("PresentedBrand", brandId)
            data.putExtra("PresentedStage", stage)
            setResult(Activity.RESULT_OK, data)
            super.onBackPressed()
        } else
            Snackbar.make(mBinding.root, getString(R.string.ask_cancel_presentation), Snackbar.LENGTH_LONG).setAction(getString(R.string.yes)){
            isStandalone = true
                moveBack()
        }.show()
    }

    /**
     * Ends the current span, then writes each page's elapsed time into its timestamp and into the
     * first log entry for that page. Pages never viewed are appended with sequence -1. Example: on
     * 3 pages viewed in the order 0, 2, the log becomes page 0 (seq 0), page 2 (seq 1), page 1
     * (seq -1).
     */
    private fun saveSlideTimings(){
        collectWatchedSlides()
        for (slide in slides){
            slide.timestamp = slide.timer.elapsedMillis
            for (ws in watchedSlides)
                // Only the first matching entry gets the timestamp. After viewing pages 0, 1, 0,
                // the second entry for page 0 keeps its own value.
                if (slide.type == ws.type) {
                    ws.timestamp = slide.timestamp
                    break
                }
        }
        for (slide in slides)
            if (!hasWatchedSlide(slide.type))
                watchedSlides.add(ParcelHolder.Entry(slide, -1))
    }

    private fun hasWatchedSlide(slideNo: Int): Boolean {
        for (ws in watchedSlides)
            if (ws.type == slideNo)
                return true
        return false
    }

    /**
     * Lets the snackbar action re-enter onBackPressed after isStandalone has been changed.
     */
    private fun moveBack(){
        onBackPressed()
    }

    /**
     * Stops whichever page timer is running and logs that span with its start and end times and
     * the current location. If the last log entry is for the same page, only that entry's end time
     * is extended and no new sequence number is used.
     */
    private fun collectWatchedSlides() {
        for (slide in slides) {
            if (slide.timer.isRunning()) {
                slide.timer.stop()
                try {
                    // Start and end times are set before the location lookup, so they survive when
                    // Home.currentLocation is null and the exception is only logged.
                    slide.note = AppUtils.formatTimestamp(slide.timer.startTime)
                    slide.address = AppUtils.formatTimestamp(slide.timer.stopTime)
                    slide.latitude = Home.currentLocation!!.latitude
                    slide.longitude = Home.currentLocation!!.longitude
                } catch (e: Exception) {
                    AppUtils.logException(e)
                }
                if (watchedSlides.size == 0)
                    watchedSlides.add(ParcelHolder.Entry(slide, sequence++))
                else {
                    val lastSlide = watchedSlides[watchedSlides.size - 1]
                    if (lastSlide.type == slide.type) {
                        lastSlide.address = slide.address
                    } else
                        watchedSlides.add(ParcelHolder.Entry(slide, sequence++))
                }
                AppUtils.log("Slide ${slide.type + 1} watched till ${slide.timer.elapsedMillis} milli secs.")
                AppUtils.log("Slide ${slide.type + 1} Start Time ${slide.note}")
                AppUtils.log("Slide ${slide.type + 1} End Time ${slide.address}")
            }
        }
    }

    companion object {
        /**
         * Launches with only FILE_PATH. Without an EventId the viewer runs standalone, with no
         * page timing and no confirmation on back.
         */
        fun start(context: Context, filePath: String?) {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra("FILE_PATH", filePath)
            context.startActivity(intent)
        }
    }
}
