/*
 * Shows a local HTML presentation in a WebView through a content URI, and times how long each
 * slide stays on screen. The page reports slide changes through a JavaScript bridge. Each change
 * stops the running slide timers, records the stopped slides into an ordered log, and starts the
 * timers of the new slide. Pause and stop also close the timers, and resume restarts them. When
 * the user confirms finishing, or picks another downloaded presentation from a horizontal strip,
 * the log and the presentation's identifiers are returned to the caller as the activity result.
 */
package com.belrarix.mrep.screens

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.HtmlEdaBinding
import com.google.android.material.snackbar.Snackbar
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.promotionalcontents.PromotionalSlidesRowAdapter
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData.ContentPresentation
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ParcelHolder
import promo.content.NotificationPayload
import java.io.File

/**
 * Keeps two slide lists: one entry per page of the chosen presentation, and a separate log that
 * gains entries as slides are viewed. The page list is filled once in onCreate, and every later
 * step matches its entries by slide code or slide index.
 */
class HtmlEdaActivity : AppCompatActivity() {

    lateinit var binding: HtmlEdaBinding
    private var productId = 0
    private var contentId = 0
    private var eventId: String? = null
    /**
     * Stays -1 when the intent carries no Content extra.
     */
    private var presentedBrand = -1
    private var brandName = ""
    private var presentedStage: String? = null
    private var stageFilter: String? = null
    private var currentSlideCode = ""
    private val pageSlides = ArrayList<ParcelHolder.Entry>()
    /**
     * Gives each newly logged entry its sequence number, and is incremented once per append in
     * stopTimersAndRecord.
     */
    private var noOfViewedSlides = 0
    /**
     * Replaced with a new empty list in onCreate before any timer can add to it.
     */
    private var loggedSlides = ArrayList<ParcelHolder.Entry>()
    private var presentationCode: String? = null
    private var presentations = ArrayList<NotificationPayload>()
    private var exitConfirmed = false

    private fun onFinishClicked(v: View) {
        showFinishDialog()
    }

    /**
     * Copies a presentation's display fields onto a payload for the strip: thumbnail path, name,
     * owning content id, brand and presentation code.
     */
    private fun addPresentation(data: ContentData, presentation: ContentPresentation) {
        val np = NotificationPayload()
        np.employeeId = presentation.thumbnailPath
        np.body = presentation.presentationName
        np.notificationId = data.contentId
        np.title = data.brandName
        np.referenceId = presentation.presentationCode
        presentations.add(np)
    }

    /**
     * Runs before every result is built so the log is complete. It closes running timers first so
     * their elapsed time is final, then copies each page's elapsed time onto the first logged
     * entry with the same slide index. For a viewing order A, B, A, only the first A entry
     * receives A's time.
     */
    private fun syncWatchedSlides() {
        stopTimersAndRecord()
        for (e in pageSlides) {
            e.timestamp = e.timer.elapsedMillis
            val p = loggedSlides.firstOrNull { it.type == e.type }
            if (p != null) {
                p.timestamp = e.timestamp
            }
        }
        // Slides that were never timed are appended with index -1, so the result lists every page,
        // not just the viewed ones.
        for (e in pageSlides) {
            if (!containsSlide(e.type)) {
                loggedSlides.add(ParcelHolder.Entry(e, -1))
            }
        }
    }

    private fun containsSlide(type: Int): Boolean {
        return loggedSlides.any { it.type == type }
    }

    private fun showFinishDialog() {
        val sn = Snackbar.make(binding.root, getString(R.string.ask_finish_now), Snackbar.LENGTH_LONG)
        sn.setAction(getString(R.string.yes)) { finishWithResults(it) }
        sn.show()
    }

    /**
     * Only reached through the Yes action of the finish snackbar.
     */
    private fun finishWithResults(v: View) {
        syncWatchedSlides()
        val data = Intent()
        val ph = ParcelHolder()
        ph.items = loggedSlides
        ph.setHeader(ParcelHolder.Header(eventId, productId, contentId, presentationCode))
        data.putExtra("LoggedPresentations", ph)
        data.putExtra("PresentedBrand", presentedBrand)
        data.putExtra("BrandName", brandName)
        data.putExtra("PresentedStage", presentedStage)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun loadPresentationFromIntent() {
        // PresentationIndex defaults to 0 and must be a valid index into the content's
        // presentations, or the lookup throws.
        val data = intent.getParcelableExtra<ContentData>("Content")
        val pi = intent.getIntExtra("PresentationIndex", 0)
        if (data != null) {
            val cp = data.presentations[pi]
            presentedBrand = data.brandId
            brandName = data.brandName
            presentedStage = data.stage
            contentId = data.contentId
            val pPages = cp.pages
            presentationCode = cp.presentationCode
            if (pPages != null && pPages.isNotEmpty()) {
                // Each page becomes an entry with title set to slideCode, type set to slideIndex
                // and subtitle set to slideTitle. Later lookups match on these fields.
                for (page in pPages) {
                    val he = ParcelHolder.Entry()
                    he.title = page.slideCode
                    he.type = page.slideIndex
                    he.subtitle = page.slideTitle
                    pageSlides.add(he)
                }
            }
        }
    }

    private fun loadHtmlContents() {
        val contents = intent.getParcelableArrayListExtra<ContentData>("AllContents")
        if (contents != null) {
            for (data in contents) {
                // A null or empty Stage extra keeps every content. Otherwise, only contents whose
                // stage equals the filter contribute their HTML-type presentations.
                if ("" == stageFilter || TextUtils.isEmpty(stageFilter) || (stageFilter == data.stage)) {
                    val htmlPresentations = data.presentations?.filter { it.isHtmlType }.orEmpty()
                    for (presentation in htmlPresentations) {
                        addPresentation(data, presentation)
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(appwebView: WebView) {
        // The client is a property initialised when the activity is constructed, so it is already
        // set when onCreate calls this.
        appwebView.webViewClient = webViewClient
        binding . webview . addJavascriptInterface (this@HtmlEdaActivity, JAVASCRIPT_INTERFACE)
        appwebView.settings.javaScriptEnabled = true
        appwebView.settings.loadWithOverviewMode = true
        appwebView.settings.useWideViewPort = true
        appwebView.settings.builtInZoomControls = true
        appwebView.settings.displayZoomControls = false
        appwebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        appwebView.settings.allowFileAccess = true // Permission to access files from WebView
        appwebView.settings.allowContentAccess = true // Permission to access Android device content
        appwebView.setInitialScale(100)
    }

    private fun startCurrentSlideTimers() {
        // Slide codes are compared case-insensitively, and every page sharing the current code is
        // started.
        val ps = pageSlides.filter { currentSlideCode.equals(it.title, ignoreCase = true) }
        for (e in ps) {
            e.timer.start()
        }
    }

    /**
     * Acts only on entries whose timer reports running, so a second call with nothing running
     * records nothing.
     */
    private fun stopTimersAndRecord() {
        val ps = pageSlides.filter { it.timer.isRunning }
        for (e in ps) {
            e.timer.stop()
            // The start and stop times are formatted before the location is read. If the location
            // is null, the `!!` throws and the exception is logged, leaving the times set but not
            // the coordinates.
            try {
                e.note = AppUtils.formatTimestamp(e.timer.startTime)
                e.address = AppUtils.formatTimestamp(e.timer.stopTime)
                e.latitude = Home.currentLocation!!.latitude
                e.longitude = Home.currentLocation!!.longitude
            } catch (ex: Exception) {
                AppUtils.logException(ex)
            }
            // Consecutive stops of the same slide merge into one entry. For example, with the log
            // [A#0], stopping A again only moves A#0's end time, while stopping B appends B#1.
            if (loggedSlides.isEmpty()) {
                loggedSlides.add(ParcelHolder.Entry(e, noOfViewedSlides++))
            } else {
                val le = loggedSlides[loggedSlides.size - 1]
                // Same slide as the last logged one: only extend its end time
                if (le.type == e.type)
                    le.address = e.address
                else
                    loggedSlides.add(ParcelHolder.Entry(e, noOfViewedSlides++))
            }
            // Slide indexes are zero-based, so index 0 is logged as "Slide 1".
            AppUtils.log("Slide " + (e.type + 1) + " watched till " + e.timer.elapsedMillis + " mili secs.")
            AppUtils.log("Slide " + (e.type + 1) + " Start Time " + e.note)
            AppUtils.log("Slide " + (e.type + 1) + " End Time " + e.address)
        }
    }

    /**
     * Invoked by the page through the AndroidFunction object name with the previous and new slide
     * codes. The body is posted to the UI thread, so the timers and lists are only changed there.
     */
    @JavascriptInterface
    fun MrepSlider(preCode: String, currentCode: String) {
        AppUtils.log("prev:$preCode nex:$currentCode ")
        runOnUiThread {
            currentSlideCode = currentCode
            // The previous slide must be stopped and logged before the new slide's timers start,
            // or two slides would accumulate time together.
            stopTimersAndRecord()
            val ps = pageSlides.filter { it.title.equals(currentCode, ignoreCase = true) }
            for (e in ps) {
                e.timer.start()
            }
        }
    }

    /**
     * Only called when the presentation has at least one page. The strip is built only when an
     * EventId extra is present.
     */
    fun setupPresentationList() {
        eventId = intent.getStringExtra("EventId")
        if (!TextUtils.isEmpty(eventId)) {
            binding.imageViewOtherContents.visibility = View.VISIBLE
            binding.imageViewOtherContents.setOnClickListener { showListPanel(it) }
            binding.imageViewClose.setOnClickListener { showWebPanel(it) }
            val allContents = intent.getParcelableArrayListExtra<ContentData>("AllContents")
            // The strip lists each presentation once, replacing what loadHtmlContents added.
            presentations.clear()
            if (allContents != null) {
                for (data in allContents) {
                    for (contentPresentation in data.presentations) {
                        // Only downloaded presentations are listed. The payload additionally
                        // carries the download flag, the presentation type and a link.
                        if (PromotionalContents.isPresentationDownloaded(contentPresentation)) {
                            val np = NotificationPayload()
                            np.employeeId = contentPresentation.thumbnailPath
                            np.body = contentPresentation.presentationName
                            np.notificationId = data.contentId
                            np.title = data.brandName
                            np.referenceId = contentPresentation.presentationCode
                            np.downloaded = contentPresentation.downloadStatus == ""
                            np.fcmId = contentPresentation.type
                            var link: String
                            try {
                                // Video presentations link to the first attachment's download
                                // link, and other types link to its local path. If there is no
                                // first attachment or it throws, the link falls back to an empty
                                // string.
                                link =
                                    if (contentPresentation.isVideoType)
                                        contentPresentation.attachments[0].downloadLink
                                    else
                                        contentPresentation.attachments[0].localPath
                            } catch (e: Exception) {
                                link = ""
                            }

                            np.name = link
                            presentations.add(np)
                        }
                    }
                }
            }
            binding.recyclerViewOtherSlides.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerViewOtherSlides.setHasFixedSize(true)
            binding.recyclerViewOtherSlides.adapter = object : PromotionalSlidesRowAdapter(
                this,
                presentations
            ) {
                // Choosing a presentation that is not yet downloaded only shows a toast.
                // Otherwise, the current log is returned with a header that also names the chosen
                // content and presentation code, along with its type and link, so the caller can
                // open it.
                override fun onSlideSelected(presentation: NotificationPayload) {
                    if (presentation.downloaded) {
                        syncWatchedSlides()
                        val data = Intent()
                        val ph = ParcelHolder()
                        ph.items = loggedSlides
                        ph.setHeader(
                            ParcelHolder.Header(
                                eventId,
                                productId,
                                contentId,
                                presentationCode,
                                presentation.notificationId,
                                presentation.referenceId
                            )
                        )
                        data.putExtra("LoggedPresentations", ph)
                        data.putExtra("AllContents", allContents)
                        data.putExtra("PresentedBrand", presentedBrand)
                        data.putExtra("PresentedStage", presentedStage)
                        data.putExtra("mType", presentation.fcmId)
                        data.putExtra("mLink", presentation.name)
                        setResult(RESULT_OK, data)
                        finish()
                    } else {
                        Toast.makeText(this@HtmlEdaActivity, getString(R.string.downloading_), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Closes the running timers so time spent in the background is not counted. onStop repeats
     * this, but it has no effect once nothing is running.
     */
    override fun onPause() {
        super.onPause()
        stopTimersAndRecord()
    }

    override fun onStop() {
        super.onStop()
        stopTimersAndRecord()
    }

    /**
     * Keeps content URIs from the app's file provider inside the WebView, which is how the HTML
     * package loads its own assets. Any other URL, such as an https link, is handed to an
     * ACTION_VIEW activity and consumed by returning true. A failure to start that activity is
     * only logged.
     */
    class PassThroughWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if ("content".equals(uri.scheme, ignoreCase = true) &&
                "com.belrarix.mrep.fileprovider" == uri.authority
            ) {
                return false
            }
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            return true
        }
    }

    /**
     * Skipped on the first resume when there are no pages. Otherwise, it logs the time so far and
     * restarts the timers for the slide last reported. On the first resume this records slide 0,
     * and later stops of slide 0 extend that same entry.
     */
    override fun onResume() {
        super.onResume()
        if (currentSlideCode.isNotEmpty() && pageSlides.size > 0) {
            stopTimersAndRecord()
            startCurrentSlideTimers()
        }
    }

    private val webViewClient: WebViewClient = PassThroughWebViewClient()
    /**
     * Shows the presentation strip and hides the button that opened it. showWebPanel reverses
     * both.
     */
    private fun showListPanel(v: View) {
        binding.viewOtherSlidesView.visibility = View.VISIBLE
        binding.imageViewOtherContents.visibility = View.GONE
    }

    private fun showWebPanel(v: View) {
        binding.viewOtherSlidesView.visibility = View.GONE
        binding.imageViewOtherContents.visibility = View.VISIBLE
    }

    private var htmlFilePath: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HtmlEdaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The WebView is configured before loading the URL, so the client and bridge are in place
        // for the first page.
        configureWebView(binding.webview)
        htmlFilePath = intent.getStringExtra(LINK) ?: ""
        // With no LINK extra, onCreate returns before reading the other extras or wiring the close
        // button.
        if (htmlFilePath!!.isEmpty()) {
            return
        }
        val htmlFile =File(htmlFilePath!!)
        // The file path is turned into a content URI under the same authority that
        // PassThroughWebViewClient keeps in the WebView.
        val htmlUri: Uri = FileProvider.getUriForFile(this, "com.belrarix.mrep.fileprovider", htmlFile)
        binding.webview.loadUrl(htmlUri.toString())

        productId = intent.getIntExtra("ProductId", -1)
        eventId = intent.getStringExtra("EventId")
        stageFilter = intent.getStringExtra("Stage")
        loggedSlides = ArrayList()
        binding.closeButton.setOnClickListener { onFinishClicked(it) }
        // Stage is read into stageFilter first because loadHtmlContents filters on it.
        loadHtmlContents()
        loadPresentationFromIntent()
        if (pageSlides.size == 0) {
            return
        }
        // The first page is assumed to be showing until the page reports a slide change.
        pageSlides[0].timer.start()
        currentSlideCode = pageSlides[0].title
        setupPresentationList()
    }

    /**
     * The first press only offers a snackbar. Its Yes action sets the flag and calls back into
     * this method, which then finishes through the default path without setting a result.
     */
    override fun onBackPressed() {
        if (exitConfirmed) {
            super.onBackPressed()
        } else {
            val sn = Snackbar.make(binding.root, getString(R.string.ask_cancel_presentation), Snackbar.LENGTH_LONG)
            sn.setAction(getString(R.string.yes)) { goBack() }
            sn.show()
        }
    }

    private fun goBack() {
        exitConfirmed = true
        onBackPressed()
    }

    companion object {
        /**
         * The name under which the page's JavaScript reaches this activity.
         */
        private const val JAVASCRIPT_INTERFACE = "AndroidFunction"
        const val INDEX_PAGE = "index.html"
        /**
         * The intent extra key for the absolute path of the HTML file.
         */
        const val LINK = "LINK"
    }
}
