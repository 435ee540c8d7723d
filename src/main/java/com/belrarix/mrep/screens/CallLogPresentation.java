/*
 * Runs a slide presentation screen: it shows one presentation's page images in a slider, times how
 * long each page stays on screen, and returns the viewing log to the caller. onCreate reads the
 * intent extras, lists the other downloaded presentations, builds one Entry per page, fills the
 * slider and the menu spinner, and starts the first page's timer. Page changes, pause, resume and
 * stop all go through recordWatchTimes, which stops the running page timer and appends or extends
 * a run in watchedSlides. commitWatchTimes then adds totals and placeholders for unwatched pages
 * just before a result is set. The spinner and slider keep each other in step through the
 * userTouched and skipNextSelection flags, and leaving needs a Snackbar confirmation.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.promotionalcontents.PromotionalSlidesRowAdapter;
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData;
import com.belrarix.mrep.model.PromotionalContentsApiModel.ContentData.ContentPresentation;
import com.belrarix.mrep.model.PromotionalContentsApiModel.Page;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ParcelHolder;
import com.belrarix.mrep.util.ParcelHolder.Entry;
import com.belrarix.mrep.util.SwipeGestureListener;
import com.belrarix.mrep.util.ViewUtils;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import promo.content.NotificationPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Acts as its own slider-click, swipe, spinner-selection and spinner-touch listener; the
 * slider-click and double-tap callbacks do nothing.
 */
public class CallLogPresentation extends AppCompatActivity
        implements BaseSliderView.OnSliderClickListener, SwipeGestureListener.OnSwipeListener, OnItemSelectedListener,
        OnTouchListener {
    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.linear_layout_menu)
    LinearLayout mLinearLayoutMenu;
    @BindView(R.id.recycler_view_other_slides)
    RecyclerView mRecyclerViewOtherSlides;
    @BindView(R.id.image_view_close)
    ImageView mImageViewClose;
    @BindView(R.id.view_other_slides_view)
    RelativeLayout mViewOtherSlidesView;
    /**
     * Set only by setupMenu, so it stays null when the presentation has no pages.
     */
    private ViewHolder holder;
    /**
     * Null until setupMenu runs; dispatchTouchEvent checks it before handling touches.
     */
    private SwipeGestureListener touchTracker;
    /**
     * Number of distinct slide indices; the page listener uses it as the modulus for raw pager
     * positions.
     */
    private int slideCount;
    private boolean playing;
    private int contentId;
    private String presentationCode;
    private boolean finishAllowed;
    /**
     * Ordered log of viewing runs, one Entry per continuous stretch on a slide. It is seeded from
     * the WatchedSlides extra, so a reopened presentation continues the earlier log.
     */
    private ArrayList<Entry> watchedSlides = new ArrayList<>();
    private int brandId = -1;
    private List<NotificationPayload> otherSlides;
    private int productId;
    private String eventId;
    private String stageFilter;
    private View menuView;
    /**
     * Spinner labels in ascending slide-index order, the same order in which slides are added to
     * the slider, so a spinner position equals a slider position.
     */
    private List<String> slideLabels = new ArrayList<>();
    /**
     * Set just before a spinner pick moves the slider, so the scroll that follows does not push a
     * selection back into the spinner.
     */
    private boolean skipNextSelection;
    /**
     * Set by the spinner's touch listener and cleared after one handled pick, so only user picks
     * move the slider.
     */
    private boolean userTouched;
    private ViewPagerEx.OnPageChangeListener pageChangeListener = new ViewPagerEx.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // For example, with slideCount 5 a raw position of 7 becomes 2. slideCount is positive
            // here because the listener is only registered after pages were found.
            position = position % slideCount; // the slider's pager counts on past the last slide
            // the position was just set from the spinner, so don't push it back
            if (skipNextSelection) {
                skipNextSelection = false;
                return;
            }
            // Reaching the last slide while auto-cycling stops playback, so the show does not wrap
            // round to the first slide; with 5 slides this fires at position 4.
            if (playing && position + 1 == slideCount) {
                pauseSlider();
            }
            // Passing false moves the spinner without animation. onItemSelected ignores this
            // change because userTouched is false unless the spinner itself was touched.
            holder.mSpacerSlides.setSelection(position, false);
        }

        @Override
        public void onPageSelected(int position) {
            position = position % slideCount;
            AppUtils.log("Current Slide: " + position);
            // Logs the time of the page being left before the new page's timer starts.
            recordWatchTimes();
            for (Entry slide : pages) {
                if (slide.getType() == position) {
                    slide.getTimer().start();
                    // Showing the stored rating fires the rating listener with fromUser false,
                    // which onRatingChanged ignores.
                    holder.mRatingBar.setRating(slide.getCount());
                }
            }
        }
    };
    private String stage;
    private CallLogPresentation.SlideRating lastRating;
    private int watchCounter;
    /**
     * One Entry per page of the presentation, holding that page's timer and latest details;
     * watchedSlides entries are built from these.
     */
    private final ArrayList<Entry> pages = new ArrayList<>();

    /**
     * Prepares watchedSlides for return. recordWatchTimes runs first so the page on screen is
     * stopped and logged. Then each page's accumulated time goes into its Entry and into the first
     * watchedSlides entry for the same slide. Last, every page without an entry gets one marked
     * with -1. A repeat call adds no second placeholder, since hasWatched then finds the first
     * one.
     */
    private void commitWatchTimes() {
        recordWatchTimes();
        for (Entry current : pages) {
            // this will always update the collected watch times...
            // ... even if slide is not watched
            current.setTimestamp(current.getTimer().getAccumulated());

            // Only the first run of a slide receives the total; with runs for slides 0, 1, 0 the
            // total for slide 0 lands on the first run and the later run is left as it is.
            for (Entry anotherSlide : watchedSlides) {
                if (current.getType() == anotherSlide.getType()) {
                    // this will register the watch time for that particular page
                    anotherSlide.setTimestamp(current.getTimestamp());
                    break;
                }
            }
        }
        for (Entry slide : pages) {
            if (!hasWatched(slide.getType())) {
                // dummy slide to indicate slide was not watched
                watchedSlides.add(new Entry(slide, -1));
            }
        }
    }

    /**
     * Linear search returning the title of the first page with that index. It returns an empty
     * string when none matches, which makes the caller fall back to a numbered label.
     */
    private String findSlideTitle(int slideIndex, List<Page> pages) {
        for (Page p : pages) {
            if (p.getSlideIndex() == slideIndex) {
                return p.getSlideTitle();
            }
        }
        return "";
    }

    /**
     * Swaps the other-presentations panel back out for the menu; playback paused by
     * showOtherSlides is not resumed.
     */
    private void hideOtherSlides() {
        menuView.setVisibility(View.VISIBLE);
        mViewOtherSlidesView.setVisibility(View.GONE);
    }

    /**
     * Inflates the control bar into mLinearLayoutMenu and wires its controls. It must run after
     * slideLabels holds its final list, because the adapter is built on that list object. It also
     * creates touchTracker, which switches on touch dispatch.
     */
    private void setupMenu() {
        menuView = LayoutInflater.from(this).inflate(R.layout.layout_slides_menu, null, false);
        holder = new ViewHolder(menuView);
        menuView.setVisibility(View.VISIBLE);
        mLinearLayoutMenu.addView(menuView);
        holder.mImageViewBack.setOnClickListener(this::onBackClicked);
        holder.mImageViewPlayPause.setOnClickListener(this::onPlayPauseClicked);
        holder.mImageViewForward.setOnClickListener(this::onForwardClicked);
        holder.mButtonFinish.setOnClickListener(this::confirmFinish);
        holder.mImageViewOtherContents.setOnClickListener(this::onOtherContentsClicked);
        touchTracker = new SwipeGestureListener(this, this);
        ArrayAdapter<String> a = new ArrayAdapter<>(this, R.layout.layout_item_popup_slide, slideLabels);
        holder.mSpacerSlides.setAdapter(a);
        // The touch listener marks user interaction, so onItemSelected can tell a user's pick from
        // a programmatic setSelection or the spinner's first selection.
        holder.mSpacerSlides.setOnTouchListener(this);
        holder.mSpacerSlides.setOnItemSelectedListener(this);
        holder.mRatingBar.setOnRatingBarChangeListener(this::onRatingChanged);
    }

    /**
     * True when any logged entry, placeholders included, has this slide index.
     */
    private boolean hasWatched(int slideIndex) {
        for (Entry s : watchedSlides) {
            if (s.getType() == slideIndex) {
                return true;
            }
        }
        return false;
    }

    private void onBackClicked(View v) {
        // Back stops at the first slide instead of wrapping; forward has no such check and relies
        // on the modulo in the page listener.
        if (mSlider.getCurrentPosition() == 0) {
            return;
        }
        mSlider.movePrevPosition();
    }

    private void onPlayPauseClicked(View v) {
        if (!playing) {
            // Playback cannot start from the last slide, since reaching the last slide pauses it
            // anyway.
            if (mSlider.getCurrentPosition() + 1 == slideCount) {
                return;
            }
            playing = true;
            mSlider.startAutoCycle();
            holder.mImageViewPlayPause.setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            pauseSlider();
        }
    }

    /**
     * Commits the log and returns it with RESULT_OK: a ParcelHolder under LoggedPresentations with
     * watchedSlides and a header of event, product, content and presentation code, plus brand id
     * and stage. The local holder here shadows the menu ViewHolder field.
     */
    private void finishPresentation(View view) {
        commitWatchTimes();
        Intent data = new Intent();
        ParcelHolder holder = new ParcelHolder();
        holder.setItems(watchedSlides);
        holder.setHeader(new ParcelHolder.Header(eventId, productId, contentId, presentationCode));
        data.putExtra("LoggedPresentations", holder);
        data.putExtra("PresentedBrand", brandId);
        data.putExtra("PresentedStage", stage);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Finishing happens only when the Snackbar's yes action is tapped; letting it time out keeps
     * the presentation open.
     */
    private void confirmFinish(View v) {
        Snackbar.make(mRoot, getString(R.string.ask_finish_now), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.yes), b -> finishPresentation(b))
                .show();
    }

    /**
     * Setting finishAllowed before exitPresentation lets the repeated onBackPressed call reach the
     * default handling instead of asking again.
     */
    private void cancelConfirmed(View v) {
        finishAllowed = true;
        exitPresentation();
    }

    /**
     * Playback is paused while the panel is shown, so slides do not advance behind it.
     */
    private void showOtherSlides() {
        mViewOtherSlidesView.setVisibility(View.VISIBLE);
        menuView.setVisibility(View.GONE);
        pauseSlider();
    }

    /**
     * Stops every running page timer and logs that stretch in watchedSlides. Start and stop times
     * go into note and address, a pending rating for that slide into count, and the current
     * location into latitude and longitude. An exception in these steps is only logged, so the run
     * is still added with whatever fields were set before it.
     */
    private void recordWatchTimes() {
        for (Entry slide : pages) {
            if (slide.getTimer().isRunning()) {
                slide.getTimer().stop();

                try {
                    slide.setNote(AppUtils.formatTimestamp(slide.getTimer().getStartTime()));
                    slide.setAddress(AppUtils.formatTimestamp(slide.getTimer().getStopTime()));
                    if (lastRating != null && lastRating.getSlideIndex() == slide
                            .getType()) {
                        slide.setCount(lastRating.getRating());
                    }
                    slide.setLatitude(Home.getCurrentLocation().getLatitude());
                    slide.setLongitude(Home.getCurrentLocation().getLongitude());
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                if (watchedSlides.size() == 0) {
                    // very first slide
                    watchedSlides.add(new Entry(slide, watchCounter++));
                } else {
                    // A run on the same slide as the last logged entry is merged: its end time and
                    // rating move forward and no counter is used. For example, pausing and
                    // resuming on slide 2 keeps one entry, while slides 2, 3, 2 give three entries
                    // numbered n, n+1 and n+2.
                    if (watchedSlides.get(watchedSlides.size() - 1).getType() == slide.getType()) {
                        // same slide is being displayed in a sequence
                        watchedSlides.get(watchedSlides.size() - 1).setAddress(slide.getAddress());
                        watchedSlides.get(watchedSlides.size() - 1).setCount(slide.getCount());
                    } else {
                        // previous slide is not the same as this one
                        watchedSlides.add(new Entry(slide, watchCounter++));
                    }
                }

                AppUtils.log("Slide " + (slide.getType() + 1) + " watched till " +
                        slide.getTimer().getElapsedMillis() + " mili secs.");
                AppUtils.log("Slide " + (slide.getType() + 1) + " Start Time " + slide.getNote());
                AppUtils.log("Slide " + (slide.getType() + 1) + " End Time " + slide.getAddress());
            }
        }
    }

    /**
     * Resets the playing flag, the auto-cycle and the play icon together.
     */
    private void pauseSlider() {
        playing = false;
        mSlider.stopAutoCycle();
        holder.mImageViewPlayPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    @Override
    public void onSwipe(int swipeDirection) {
        // Value 1 shows the menu and 2 makes it invisible while keeping its space; any other value
        // is ignored.
        switch (swipeDirection) {
            case 1:
                menuView.setVisibility(View.VISIBLE);
                break;
            case 2:
                menuView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // touches are swallowed until the menu has been set up
        if (touchTracker == null) {
            return false;
        }
        // Every event goes to the swipe tracker before normal dispatch, so swipes are seen even
        // when a child view consumes the touch.
        touchTracker.handleTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onDoubleTapped() {
    }

    @Override
    public void onBackPressed() {
        // The first back press only asks. The default back handling, which finishes without
        // setting a result here, runs after the user confirms through cancelConfirmed, and watch
        // times are not committed on this path.
        if (finishAllowed) {
            super.onBackPressed();
        } else {
            Snackbar.make(mRoot, getString(R.string.ask_cancel_presentation), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.yes), b -> cancelConfirmed(b))
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_log_presentation);
        ButterKnife.bind(this);
        finishAllowed = false;

        // Auto-cycling is stopped from the start, so slides advance on their own only after the
        // play button is pressed.
        mSlider.stopAutoCycle();
        mSlider.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        productId = getIntent().getIntExtra("ProductId", -1);
        eventId = getIntent().getStringExtra("EventId");
        stageFilter = getIntent().getStringExtra("Stage");
        watchedSlides = getIntent().getParcelableArrayListExtra("WatchedSlides");
        if (watchedSlides == null) {
            watchedSlides = new ArrayList<>();
        }
        // watchCounter continues the numbering of entries passed in by the caller, so new runs
        // follow them.
        watchCounter = watchedSlides.size();
        ArrayList<ContentData> allContents = getIntent().getParcelableArrayListExtra("AllContents");
        otherSlides = new ArrayList<>();

        // Fills otherSlides with every downloaded presentation: from all contents when no stage
        // filter is given, otherwise only from contents whose stage matches. Both branches build
        // identical items.
        for (ContentData content : allContents) {
            if (TextUtils.isEmpty(stageFilter)) {
                for (ContentPresentation presentation
                        : content.getPresentations()) {
                    if (PromotionalContents.isPresentationDownloaded(presentation)) {
                        // NotificationPayload fields carry presentation data here: thumbnail in
                        // employeeId, name in body, content id in notificationId, brand in title,
                        // presentation code in referenceId, type in fcmId and the link in name.
                        // onSlideSelected reads them back under those names.
                        NotificationPayload notif = new NotificationPayload();
                        notif.setEmployeeId(presentation.getThumbnailPath());
                        notif.setBody(presentation.getPresentationName());
                        notif.setNotificationId(content.getContentId());
                        notif.setTitle(content.getBrandName());
                        notif.setReferenceId(presentation.getPresentationCode());
                        notif.setFcmId(presentation.getType());
                        // The seen flag is taken from the download status and decides in
                        // onSlideSelected whether the item can be opened.
                        notif.setSeen(TextUtils.equals(presentation.getDownloadStatus(), ""));
                        String mLink = "";
                        try {
                            // Videos use their first attachment's download link and other types
                            // its local path; an item with no attachment keeps an empty link.
                            if (Objects.equals(presentation.getType(), "Video")) {
                                mLink = presentation.getAttachments().get(0).getDownloadLink();
                            } else {
                                mLink = presentation.getAttachments().get(0).getLocalPath();
                            }
                        } catch (Exception e) {
                            // no attachment, the link stays empty
                        }
                        notif.setName(mLink);

                        otherSlides.add(notif);
                    }
                }
            } else if (TextUtils.equals(stageFilter, content.getStage())) {
                for (ContentPresentation presentation
                        : content.getPresentations()) {
                    if (PromotionalContents.isPresentationDownloaded(presentation)) {
                        NotificationPayload notif = new NotificationPayload();
                        notif.setEmployeeId(presentation.getThumbnailPath());
                        notif.setBody(presentation.getPresentationName());
                        notif.setNotificationId(content.getContentId());
                        notif.setTitle(content.getBrandName());
                        notif.setReferenceId(presentation.getPresentationCode());
                        notif.setFcmId(presentation.getType());
                        notif.setSeen(TextUtils.equals(presentation.getDownloadStatus(), ""));
                        String mLink = "";
                        try {
                            if (Objects.equals(presentation.getType(), "Video")) {
                                mLink = presentation.getAttachments().get(0).getDownloadLink();
                            } else {
                                mLink = presentation.getAttachments().get(0).getLocalPath();
                            }
                        } catch (Exception e) {
                            // no attachment, the link stays empty
                        }
                        notif.setName(mLink);

                        otherSlides.add(notif);
                    }
                }
            }
        }

        mRecyclerViewOtherSlides.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        mRecyclerViewOtherSlides.setHasFixedSize(true);
        PromotionalSlidesRowAdapter adapter = new PromotionalSlidesRowAdapter(this, otherSlides) {
            @Override
            protected void onSlideSelected(NotificationPayload slide) {
                // Opening another presentation ends this one with RESULT_OK. It adds the chosen
                // content id and presentation code to the header and passes AllContents, type and
                // link so the caller can start it; items not yet seen only show a toast.
                if (slide.getSeen()) {
                    commitWatchTimes();
                    Intent data = new Intent();
                    ParcelHolder holder = new ParcelHolder();
                    holder.setItems(watchedSlides);
                    holder.setHeader(new ParcelHolder.Header(eventId, productId, contentId, presentationCode, slide
                            .getNotificationId(), slide.getReferenceId()));
                    data.putExtra("LoggedPresentations", holder);
                    data.putExtra("AllContents", allContents);
                    data.putExtra("PresentedBrand", brandId);
                    data.putExtra("PresentedStage", stage);
                    data.putExtra("mType", slide.getFcmId());
                    data.putExtra("mLink", slide.getName());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Toast.makeText(CallLogPresentation.this, getString(R.string.downloading_), Toast.LENGTH_SHORT).show();
                }
            }
        };
        mRecyclerViewOtherSlides.setAdapter(adapter);

        ContentData content = getIntent().getParcelableExtra("Content");
        int presentationIndex = getIntent().getIntExtra("PresentationIndex",
                0);
        // PresentationIndex defaults to 0; an index outside the presentations list throws here.
        ContentPresentation presentation = content.getPresentations().get(presentationIndex);
        brandId = content.getBrandId();
        stage = content.getStage();
        contentId = content.getContentId();
        List<Page> pages = presentation.getPages();
        presentationCode = presentation.getPresentationCode();
        HashMap<Integer, String> sliders = new HashMap<>();

        // With no pages, setup ends here, so the menu is never built and the listeners below are
        // never attached.
        if (pages == null || pages.size() == 0) {
            return;
        }

        // Each page gives an Entry whose type is its slide index, plus a file URI in sliders. A
        // repeated index adds another Entry but keeps only the last image path.
        for (Page page : pages) {
            Entry tempPage = new Entry();
            tempPage.setTitle(page.getSlideCode());
            tempPage.setType(page.getSlideIndex());
            tempPage.setSubtitle(page.getSlideTitle());
            this.pages.add(tempPage);
            sliders.put(page.getSlideIndex(), "file://" + PromotionalContents.slideImagePath(presentationCode,
                    page.getSlideCode()));
        }

        // The TreeSet sorts and de-duplicates the indices: pages with indices 3, 1, 2, 2 give
        // slideCount 3 and slides in order 1, 2, 3, which is also the spinner order.
        SortedSet<Integer> slideIndices = new TreeSet<>(sliders.keySet());
        slideCount = slideIndices.size();

        slideLabels = new ArrayList<>();
        for (int slideIndex : slideIndices) {
            String slideTitle = findSlideTitle(slideIndex, pages);
            // Labels read like "2: Intro", or "Slide 2" when there is no title; the slide
            // description uses the same text.
            slideLabels.add(TextUtils.isEmpty(slideTitle) ? "Slide " + slideIndex : slideIndex
                    + ": " + slideTitle);

            String imageUrl = sliders.get(slideIndex);
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(TextUtils.isEmpty(slideTitle) ? "Slide " + slideIndex : slideIndex
                            + ": " + slideTitle)
                    .image(imageUrl)
                    .setScaleType(BaseSliderView.ScaleType.Fit).setOnSliderClickListener(this);

            // add your extra information
            textSliderView.bundle(new Bundle());
            // The slide index is stored as text in the slide's bundle under extra.
            textSliderView.getBundle().putString("extra", String.valueOf(slideIndex));
            mSlider.addSlider(textSliderView);
        }

        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(null);
        mSlider.setDuration(5000);
        mSlider.addOnPageChangeListener(pageChangeListener);

        // setupMenu runs after slideLabels is rebuilt, so the spinner adapter shows these labels.
        setupMenu();
        if (this.pages.size() == 0) {
            return;
        }
        // Only the first page's timer starts here; later pages start theirs in onPageSelected.
        this.pages.get(0).getTimer().start();
        mImageViewClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Acts only on a pick that followed a touch on the spinner, so programmatic selections and
        // the spinner's first selection do not move the slider.
        if (userTouched) {
            pauseSlider();
            skipNextSelection = true;

            // skipNextSelection was set first, so the scroll this causes does not feed a selection
            // back into the spinner.
            mSlider.setCurrentPosition(position);
            userTouched = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the spinner, so it still opens.
        userTouched = true;
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the current run when the screen is paused; onResume restarts the timer.
        recordWatchTimes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // recordWatchTimes runs first, so a timer still running, such as the first page's timer
        // after onCreate, is logged and stopped before the current page's timer starts again. The
        // restart matches an Entry whose type equals the slider position.
        if (mSlider != null && mSlider.getCurrentPosition() >= 0 && pages.size() > 0) {
            recordWatchTimes();
            for (Entry slide : pages) {
                if (mSlider.getCurrentPosition() == slide.getType()) {
                    slide.getTimer().start();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops and logs any timer still running when the screen stops.
        recordWatchTimes();
    }

    private void onForwardClicked(View v) {
        // No bound check; the pager may move past the last slide, and the page listener wraps the
        // position.
        mSlider.moveNextPosition();
    }

    private void onOtherContentsClicked(View v) {
        showOtherSlides();
    }

    /**
     * Only user changes count. The rating is cut to an int (3.5 stars gives 3) and kept with the
     * current slide position until recordWatchTimes applies it when that slide's run is logged. A
     * newer rating replaces it, even one for another slide.
     */
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            lastRating = new CallLogPresentation.SlideRating(mSlider.getCurrentPosition(),
                    (int) ratingBar.getRating());
        }
    }

    private void onCloseClicked(View v) {
        hideOtherSlides();
    }

    /**
     * Goes through onBackPressed, so the finishAllowed check decides what happens.
     */
    private void exitPresentation() {
        onBackPressed();
    }

    /**
     * Holds the menu bar's controls and styles them once when bound.
     */
    static class ViewHolder {
        @BindView(R.id.image_view_back)
        ImageView mImageViewBack;
        @BindView(R.id.image_view_play_pause)
        ImageView mImageViewPlayPause;
        @BindView(R.id.image_view_forward)
        ImageView mImageViewForward;
        @BindView(R.id.rating_bar)
        RatingBar mRatingBar;
        @BindView(R.id.spacer_slides)
        Spinner mSpacerSlides;
        @BindView(R.id.button_finish)
        Button mButtonFinish;
        @BindView(R.id.image_view_other_contents)
        ImageView mImageViewOtherContents;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            ViewUtils.styleButton(mButtonFinish);
            AppUtils.setButtonColor(mButtonFinish, Color.parseColor("#77000000"));
            // The cast needs the rating bar's progress drawable to be a LayerDrawable; the first
            // and third layers are tinted and the second is left as it is.
            LayerDrawable stars = (LayerDrawable) mRatingBar.getProgressDrawable();
            stars.getDrawable(0).setColorFilter(Color.parseColor("#FFBFBFBF"), android.graphics
                    .PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode
                    .SRC_ATOP);
        }
    }

    /**
     * Pending rating: the slider position at rating time and the whole-star count.
     */
    private static class SlideRating {
        private int slideIndex;
        private int rating;

        SlideRating(int slideIndex, int rating) {
            this.slideIndex = slideIndex;
            this.rating = rating;
        }

        int getRating() {
            return rating;
        }

        int getSlideIndex() {
            return slideIndex;
        }
    }

}
