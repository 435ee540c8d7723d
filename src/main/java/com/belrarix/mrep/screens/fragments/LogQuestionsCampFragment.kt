/*
 * Shows a coaching or camp questionnaire built from questions in the local database and saves the
 * answers under an event key. onCreate reads the event key, camp type and call context from the
 * arguments and picks the next thread number. loadPreFormData then fetches the questions off the
 * main thread, sorts them and adds one question view per supported type, either as a flat list or,
 * for camp type 14, under underlined group headings. The proceed button calls submit, which
 * validates every view and writes each answer either to shared preferences as JSON or to the camp
 * answer table, all tagged with the current thread number. Confirming the success dialog resets
 * the views, advances the thread number and leaves the screen.
 */
package com.belrarix.mrep.screens.fragments

import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coaching.questions.BaseQuestionView
import app.coaching.questions.ChoiceQuestionView
import app.coaching.questions.DateQuestionView
import app.coaching.questions.MultiChoiceQuestionView
import app.coaching.questions.QuestionView
import views.SingleChoiceQuestionView
import app.coaching.questions.SingleSelectQuestionView
import app.coaching.questions.TimeQuestionView
import databinding.LogQuestionsCampBinding
import app.ui.binding.ProceedButtonBinding
import app.ui.binding.QuestionGroupItemBinding
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.CampChoices
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.serialize.WorkPlan
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ParcelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Comparator

/**
 * The instance is retained across configuration changes (see onCreate), so its fields, including
 * questionsView and threadID, outlive the view hierarchy that loadPreFormData fills.
 */
class LogQuestionsCampFragment : BaseFragment() {

    /**
     * Holds one entry per question view actually added to the container, in display order.
     * Validation, submit and resetAll all walk this list, and loadPreFormData clears it before
     * rebuilding.
     */
    private val questionsView: ArrayList<QuestionView> = ArrayList<QuestionView>()
    /**
     * Holds the questions for campType as returned by the DAO, sorted by visibleIndex after
     * loading. In grouped mode the same list is scanned once per group.
     */
    private var questions: MutableList<QuestionsCoachingResponse.DataItem> = ArrayList()
    private var questionsGrouping: MutableList<SingleItem> = ArrayList()
    /**
     * Thread number stamped on every answer of one submission. onCreate replaces this default, and
     * resetAll bumps it after each confirmed submit so the next round gets a new number.
     */
    private var threadID = 1
    private lateinit var actionList: MenuItem

    /**
     * Set when submit starts writing and cleared only in the success dialog's confirm handler, so
     * taps on the proceed button while the dialog is open are ignored.
     */
    private var isProcessing = false


    /**
     * Set in onCreateView and nulled in onDestroyView; it is read through the binding property
     * below.
     */
    var _binding: LogQuestionsCampBinding? = null


    /**
     * Selects which questions are loaded and how they are laid out: 14 means the grouped layout
     * with the patient-list action hidden, and any other value a flat list. Bundle.getInt yields 0
     * when the argument is absent, so this stays null only when there are no arguments at all.
     */
    var campType: Int? = null

    private var callLog: CallLog? = null


    /**
     * When present with meeting type COACHING_EVENT, submit routes answers to shared preferences
     * and records its wpEmpRefId as the coachee.
     */
    private var workPlan: WorkPlan? = null
    private var mGson: Gson? = null
    private var mSharedPreferences: SharedPreferences? = null
    /**
     * Accumulates every CampChoices built by this instance and is never cleared, so each write to
     * preferences stores all answers collected so far, not just the latest submission.
     */
    private val listCampChoices = ArrayList<CampChoices>()

    /**
     * Event key from the "Event Type" argument; it ties the stored answers, the thread count and
     * the patient list to one event.
     */
    private var evenKey: String? = null
    private var locationsBean: ArrayList<CallLog.LocationsBean> = ArrayList()

    private var date: String = ""
    private var mListLoggedPresentations: ArrayList<ParcelHolder> = ArrayList()


    companion object {
        val logTag = LogQuestionsCampFragment::class.java.name

        // Argument key holding the camp type integer read in onCreate.
        val campKey = "camp"
    }


    fun onClickListener() {
    }


    /**
     * Called after a successful submit. It advances the thread number first, so answers entered
     * next are stored as a separate round, then clears each view's input.
     */
    private fun resetAll() {
        threadID++
        for (question in questionsView) {
            question.reset()
        }
    }

    /**
     * Returns false as soon as any view's validate() returns true, so a true result from a view
     * blocks the submit. With no views it returns true.
     */
    private fun validation(): Boolean {
        for (questionsViewValidations in questionsView) {
            if (questionsViewValidations.validate()) {
                return false
            }
        }
        return true
    }


    /**
     * Orders questions by ascending visibleIndex using compareValues, which places null before any
     * value.
     */
    private class VisibleIndexComparator : Comparator<QuestionsCoachingResponse.DataItem> {
        override fun compare(
                left: QuestionsCoachingResponse.DataItem,
                right: QuestionsCoachingResponse.DataItem
        ) = compareValues(left.visibleIndex, right.visibleIndex)

    }

    /**
     * The view exists by now, so the question views can be added to binding.questionsContainer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadPreFormData(savedInstanceState == null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance kept, onCreate runs once for the retained fragment, while
        // onActivityCreated and loadPreFormData run again for each new view.
        retainInstance = true
        val intent = arguments
        if (intent != null) {
            evenKey = intent.getString("Event Type")
            campType = intent.getInt(campKey)
            // The reads stop at the first missing or mistyped argument. Every field assigned after
            // that point keeps its default.
            try {
                // Gson and the preferences are set up before the argument reads, so they exist
                // even when a later argument is missing.
                mGson = Gson()
                mSharedPreferences = AppUtils.getPrefs(activity)
                callLog = intent.getParcelable<CallLog>("startCall")!!
                locationsBean = intent.getParcelableArrayList("location")!!
                date = intent.getString("date")!!
                workPlan = intent.getSerializable("workPlan") as WorkPlan
                mListLoggedPresentations = intent.getParcelableArrayList("LoggedPresentations")!!
            } catch (jsonException: Exception) {
                jsonException.printStackTrace()
            }
        }
        // Numbering starts after the DAO's count for this event key; for example, a count of 0
        // gives thread 1 and a count of 3 gives thread 4. This runs even with no arguments, with
        // evenKey null.
        threadID = AppDb.getInstance().campQuestionDao().countCampChoices(evenKey) + 1
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_list_only, menu)
        actionList = menu.findItem(R.id.action_list)
        // The patient-list action is hidden for camp type 14 and shown for every other value,
        // including a null campType.
        if (campType != 14) {
            actionList.setVisible(true)
        } else {

            actionList.setVisible(false)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = LogQuestionsCampBinding.inflate(inflater, container, false)
        val root = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be released while the retained fragment lives on;
        // any binding access after this throws.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Opens the patient list for the same event key in a new frame. Returning true marks the
        // item as handled.
        if (id == R.id.action_list) {
            ActivityLauncher.openFrameWithBundle(context,
                    getString(R.string.patient_list), PatientsListFragment.tag, Bundle().apply {
                putString(PatientsListFragment.keyEvent, evenKey)
            })

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        onClickListener()
    }

    /**
     * Entry point of both proceed buttons. It returns silently while a previous submit awaits
     * confirmation or when validation fails. Otherwise it writes one answer per view in
     * questionsView order, all under the current threadID, and shows a success dialog.
     */
    fun submit() {
        if (this.isProcessing) {
            return
        }
        if (!validation()) {
            return
        }
        this.isProcessing = true




        for (questionsViewResponse in questionsView) {
            Log.e("got score: ", questionsViewResponse.getScore().toString())
            val questionID = questionsViewResponse.question.questionId
            // A work plan with meeting type 86 (coaching) keeps the answers in shared preferences;
            // every other case writes them to the answer table.
            if (workPlan != null && workPlan!!.meetingTypeId == EventType.COACHING_EVENT) {
                // In the preferences path, every iteration appends one CampChoices and rewrites
                // the "campCoaching" entry with the whole list as JSON, so after the loop the
                // entry holds every answer in listCampChoices.
                run {
                    val mCampChoices = CampChoices()
                    mCampChoices.eventKey = evenKey
                    mCampChoices.questionId = questionID!!
                    mCampChoices.threadId = threadID
                    mCampChoices.answer = questionsViewResponse.getAnswer().toString()
                    mCampChoices.answerText = questionsViewResponse.getDisplayAnswer().toString()
                    mCampChoices.score = questionsViewResponse.getScore().toString()
                    mCampChoices.coacheeId = workPlan!!.wpEmpRefId
                    listCampChoices.add(mCampChoices)

                    // apply() queues the write and returns without waiting for it to reach disk.
                    mSharedPreferences!!.edit().putString("campCoaching", mGson?.toJson(listCampChoices))
                            .apply()

                }

            } else {

                // In the database path, each view produces one row with the event key, question
                // id, thread number, raw answer and display text. Unlike the preferences path, the
                // score is not passed.
                AppDb.getInstance().campQuestionDao().insertCampAnswer(
                        evenKey,
                        questionID,
                        threadID,
                        questionsViewResponse.getAnswer() as String?,
                        questionsViewResponse.getDisplayAnswer() as String?
                )


            }

        }


        // Shown only after all answers are written; its confirm handler is what releases
        // isProcessing.
        val alertDialog =
                SweetAlertDialog(
                        context,
                        SweetAlertDialog.SUCCESS_TYPE
                )
        alertDialog.setTitleText(getString(R.string.app_name))
        alertDialog.setContentText(getString(R.string.msg_successful))
        alertDialog.setConfirmText(getString(R.string.ok))

        // Order matters here: resetAll advances threadID before isProcessing is released, so a
        // later submit cannot reuse this round's number. The screen is then left through the back
        // action.
        alertDialog.setConfirmClickListener { sweetAlertDialog ->
            resetAll()
            sweetAlertDialog.dismiss()
            isProcessing = false
            activity?.onBackPressed()
        }
        alertDialog.show()
    }


    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding: LogQuestionsCampBinding
        get() = _binding!!

    /**
     * Builds the form by querying the questions for campType on the IO dispatcher, then sorting
     * them and adding the views back on the main thread. Any exception during the load or the
     * build is caught below and reported as a message.
     */
    private fun loadPreFormData(isFirstLoad: Boolean) {
        // A retained instance keeps the views built for the previous view; the new container
        // starts empty, so the list is rebuilt along with it.
        questionsView.clear()
        // Runs on the Main dispatcher, so the view work after await happens on the UI thread; only
        // the question query moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val getQuestionsDef = async(Dispatchers.IO) {

                    AppDb.getInstance().questionDao().getCoachingQuestions(campType).toMutableList()

                }

                questions = getQuestionsDef.await()


                // The sort is stable, so questions with equal visibleIndex keep the DAO order.
                questions.sortWith(VisibleIndexComparator())



                // In the flat layout, each question is numbered by its position in the sorted
                // list, index + 1.
                if (campType != 14) {
                    for ((index, question) in questions.withIndex()) {

                        // Type names are matched ignoring case. A type that matches no branch
                        // leaves this null and the question is skipped, but its number is not
                        // reused: with an unknown type at index 1, the shown questions are
                        // numbered 1 and then 3.
                        var questionView: QuestionView? = null
                        if (question.questionTypeName.equals(
                                        QuestionsCoachingResponse.DataItem.TYPE_OPEN_TEXT, ignoreCase = true
                                )
                        ) {
                            // In the flat layout the open-text view gets false as its second
                            // argument; the grouped build passes true.
                            questionView = BaseQuestionView(
                                    index + 1,
                                    false,
                                    this@LogQuestionsCampFragment.requireContext(),
                                    question,
                                    QuestionsCoachingResponse.DataItem.TYPE_OPEN_TEXT
                            )

                        } else if (question.questionTypeName.equals(
                                        QuestionsCoachingResponse.DataItem.TYPE_DATE_TEXT, ignoreCase = true
                                )
                        ) {
                            questionView =
                                    DateQuestionView(index + 1, this@LogQuestionsCampFragment.requireContext(), question)
                        } else if (question.questionTypeName.equals(
                                        QuestionsCoachingResponse.DataItem.TYPE_DATE_TIME_TEXT, ignoreCase = true
                                )
                        ) {
                            questionView =



                                    TimeQuestionView(index + 1, this@LogQuestionsCampFragment.requireContext(), question)

                        } else if (question.questionTypeName.equals(
                                        QuestionsCoachingResponse.DataItem.TYPE_NUMERIC_TEXT, ignoreCase = true
                                )
                        ) {
                            // Numeric questions are rendered with SingleSelectQuestionView.
                            questionView =
                                    SingleSelectQuestionView(index + 1, this@LogQuestionsCampFragment.requireContext(), question)



                        } else if (question.questionTypeName.equals(
                                        QuestionsCoachingResponse.DataItem.TYPE_SINGLE_CHOICE, ignoreCase = true
                                )
                        ) {
                            // The number of choices picks the widget, with null choices counting
                            // as 0. For example, 3 choices give ChoiceQuestionView with flags
                            // false and true, while 2 or fewer give SingleChoiceQuestionView.
                            if ((question.choices?.size ?: 0) > 2) {


                                questionView = ChoiceQuestionView(
                                        index + 1, this@LogQuestionsCampFragment.requireContext(), question, false, true
                                )

                            } else {
                                questionView =


                                        SingleChoiceQuestionView(
                                                index + 1, this@LogQuestionsCampFragment.requireContext(), question
                                        )

                            }
                        } else if (question.questionTypeName.equals(
                                        QuestionsCoachingResponse.DataItem.TYPE_MULTIPLE_CHOICE, ignoreCase = true
                                )
                        ) {

                            // Multiple choice uses the same threshold: more than 2 choices give
                            // ChoiceQuestionView with true as its fourth argument, otherwise
                            // MultiChoiceQuestionView.
                            if ((question.choices?.size ?: 0) > 2) {
                                questionView = ChoiceQuestionView(
                                        index + 1, this@LogQuestionsCampFragment.requireContext(), question, true
                                )
                            } else {
                                questionView =
                                        MultiChoiceQuestionView(

                                                index + 1, this@LogQuestionsCampFragment.requireContext(), question
                                        )

                            }
                        }
                        // Each built view goes into both questionsView and the container, which
                        // keeps the list that validation and submit read in step with what is
                        // shown.
                        questionView?.let { questionsView.add(it) }
                        questionView?.let {
                            binding.questionsContainer.addView(
                                    it.view
                            )
                        }
                    }
                    // The proceed button is added last, below all questions, and only if at least
                    // one view was built, so an empty form offers no way to submit.
                    if (questionsView.size > 0) {
                        val proceedButtonBinding = ProceedButtonBinding.inflate(
                                LayoutInflater.from(this@LogQuestionsCampFragment.requireContext())
                        )
                        AppUtils.setButtonColor(
                                proceedButtonBinding.proceedButton,
                                ContextCompat.getColor(this@LogQuestionsCampFragment.requireContext(), R.color.colorPrimaryDark)
                        )
                        // Both layouts end up in submit; the clicked view is not used.
                        proceedButtonBinding.proceedButton.setOnClickListener { view ->
                            onSubmitClicked(this@LogQuestionsCampFragment, view)
                        }
                        binding.questionsContainer.addView(
                                proceedButtonBinding
                                        .root
                        )
                    }

                } else {

                    // For camp type 14, the group names come from the DAO's coachingIds, read
                    // directly in this coroutine on the main dispatcher. Each name becomes an
                    // underlined heading followed by its questions.
                    val getQuestionsGroups = AppDb.getInstance().questionDao().coachingIds
                    for (questionGroup in getQuestionsGroups) {
                        val childViewGroup =
                                QuestionGroupItemBinding.inflate(LayoutInflater.from(this@LogQuestionsCampFragment.requireContext()))

                        childViewGroup.textGroup.text = questionGroup
                        // OR-ing in UNDERLINE_TEXT_FLAG keeps any paint flags already set on the
                        // heading.
                        childViewGroup.textGroup.paintFlags =
                                childViewGroup.textGroup.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        binding.questionsContainer.addView(childViewGroup.root)
                        // Every question is scanned for every group, and a view is built before
                        // the group check. Numbering still uses the position in the whole sorted
                        // list, so a group's first question can show number 6.
                        for ((index, question) in questions.withIndex()) {
                            var questionView: QuestionView? = null
                            if (question.questionTypeName.equals(
                                            QuestionsCoachingResponse.DataItem.TYPE_OPEN_TEXT, ignoreCase = true
                                    )
                            ) {
                                questionView = BaseQuestionView(
                                        index + 1,
                                        true,
                                        this@LogQuestionsCampFragment.requireContext(),
                                        question,
                                        QuestionsCoachingResponse.DataItem.TYPE_OPEN_TEXT
                                )

                            } else if (question.questionTypeName.equals(
                                            QuestionsCoachingResponse.DataItem.TYPE_DATE_TEXT, ignoreCase = true
                                    )
                            ) {
                                questionView =
                                        DateQuestionView(index + 1, this@LogQuestionsCampFragment.requireContext(), question)
                            } else if (question.questionTypeName.equals(
                                            QuestionsCoachingResponse.DataItem.TYPE_DATE_TIME_TEXT, ignoreCase = true
                                    )
                            ) {
                                questionView =
                                        TimeQuestionView(index + 1, this@LogQuestionsCampFragment.requireContext(), question)

                            } else if (question.questionTypeName.equals(
                                            QuestionsCoachingResponse.DataItem.TYPE_NUMERIC_TEXT, ignoreCase = true
                                    )
                            ) {
                                questionView =
                                        SingleSelectQuestionView(index + 1, this@LogQuestionsCampFragment.requireContext(), question)


                            } else if (question.questionTypeName.equals(
                                            QuestionsCoachingResponse.DataItem.TYPE_SINGLE_CHOICE, ignoreCase = true
                                    )
                            ) {

                                if ((question.choices?.size ?: 0) > 2) {


                                    questionView = ChoiceQuestionView(
                                            index + 1, this@LogQuestionsCampFragment.requireContext(), question, false, true
                                    )

                                } else {
                                    questionView =


                                            SingleChoiceQuestionView(
                                                    index + 1, this@LogQuestionsCampFragment.requireContext(), question
                                            )

                                }
                            } else if (question.questionTypeName.equals(
                                            QuestionsCoachingResponse.DataItem.TYPE_MULTIPLE_CHOICE, ignoreCase = true
                                    )
                            ) {

                                if ((question.choices?.size ?: 0) > 2) {
                                    questionView = ChoiceQuestionView(
                                            index + 1, this@LogQuestionsCampFragment.requireContext(), question, true
                                    )


                                } else {
                                    questionView =
                                            MultiChoiceQuestionView(
                                                    index + 1, this@LogQuestionsCampFragment.requireContext(), question
                                            )

                                }

                            }
                            // Only views whose groupName matches the current heading, ignoring
                            // case, are kept. A question whose groupName matches no heading is
                            // never shown.
                            if (questionGroup.equals(question.groupName, ignoreCase = true)) {
                                questionView?.let { questionsView.add(it) }
                                questionView?.let {
                                    binding.questionsContainer.addView(
                                            it.view
                                    )
                                }

                            }
                        }

                    }
                    // Same proceed button as the flat layout, wired through onGroupSubmitClicked.
                    if (questionsView.size > 0) {
                        val proceedButtonBinding = ProceedButtonBinding.inflate(
                                LayoutInflater.from(this@LogQuestionsCampFragment.requireContext())
                        )
                        AppUtils.setButtonColor(
                                proceedButtonBinding.proceedButton,
                                ContextCompat.getColor(this@LogQuestionsCampFragment.requireContext(), R.color.colorPrimaryDark)
                        )
                        proceedButtonBinding.proceedButton.setOnClickListener { view ->
                            onGroupSubmitClicked(this@LogQuestionsCampFragment, view)
                        }
                        binding.questionsContainer.addView(
                                proceedButtonBinding

                                        .root
                        )
                    }

                }
            } catch (loadException: Exception) {
                // A failed load leaves the form without questions
                Log.e(logTag, "Failed to load questions", loadException)
                // Reports the failure with the error_occurred text; if the fragment has no
                // context, a null message is passed.
                AppUtils.showMessage(context, context?.getString(R.string.error_occurred))
            }
        }
    }


    /**
     * Both click handlers forward to submit on the fragment they receive, which is always this one
     * here.
     */
    private fun onSubmitClicked(fragment: LogQuestionsCampFragment, view: View) {
        fragment.submit()
    }

    private fun onGroupSubmitClicked(fragment: LogQuestionsCampFragment, view: View) {
        fragment.submit()
    }
}
