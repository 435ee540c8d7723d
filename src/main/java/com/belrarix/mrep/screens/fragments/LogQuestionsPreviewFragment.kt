/*
 * Shows a form of coaching questions for one camp type and stores the answers. onCreate reads the
 * event key, camp type and call data from the arguments and seeds the thread id from the count of
 * stored answers for that event key. onViewCreated then loads the questions on the IO dispatcher,
 * turns each one into a typed question view and appends a proceed button. That button runs submit,
 * which saves each view's answer under the current thread id, either as a JSON list in shared
 * preferences or through the camp question DAO, depending on the work plan's meeting type. Closing
 * the success dialog resets the views and moves on to the next thread id.
 */
package com.belrarix.mrep.screens.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import databinding.LogQuestionsCampBinding
import app.ui.binding.ProceedButtonBinding
import app.coaching.questions.BaseQuestionView
import app.coaching.questions.ChoiceQuestionView
import app.coaching.questions.DateQuestionView
import app.coaching.questions.MultiChoiceQuestionView
import app.coaching.questions.QuestionView
import views.SingleChoiceQuestionView
import app.coaching.questions.SingleSelectQuestionView
import app.coaching.questions.TimeQuestionView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.CampChoices
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse.DataItem
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.serialize.CallLog
import com.belrarix.mrep.serialize.CallLog.LocationsBean
import com.belrarix.mrep.serialize.WorkPlan
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ParcelHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LogQuestionsPreviewFragment : BaseFragment() {

    var _binding: LogQuestionsCampBinding? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private var mSharedPreferences: SharedPreferences? = null
    private lateinit var actionList: MenuItem
    var campType: Int? = null
    /**
     * Event key from the "Event Type" argument; it tags stored answers, seeds the thread id and is
     * passed on to the patient list.
     */
    private var evenKey: String? = null
    /**
     * Filled in sorted question order, skipping question types with no matching view; submit walks
     * this list, not the raw questions.
     */
    private var questionsView: ArrayList<QuestionView> = ArrayList()
    private var questions: MutableList<DataItem> = ArrayList()
    /**
     * Groups the answers of one submission; the same value goes on every answer of that
     * submission, and resetAll advances it afterwards.
     */
    private var threadID = 1
    private var workPlan: WorkPlan? = null
    /**
     * Grows across submissions and is never cleared here, so each write to preferences serializes
     * every choice collected so far.
     */
    private var listCampChoices: ArrayList<CampChoices> = ArrayList()
    private var locationsBean: ArrayList<LocationsBean> = ArrayList()
    private var date = ""
    private var mListLoggedPresentations: ArrayList<ParcelHolder> = ArrayList()
    private var callLog: CallLog? = null
    private var mGson: Gson? = null
    /**
     * Guards submit against running again while its success dialog is still open.
     */
    private var isProcessing = false

    /**
     * Incrementing first makes the next submission use a new thread id. For example, if
     * countAnswers returned 4, the first submission is saved as thread 5 and the next as thread 6.
     */
    private fun resetAll() {
        threadID++

        for (i in questionsView) {
            i.reset()
        }
    }

    /**
     * Stops at the first view whose validate() returns true and reports false; an empty view list
     * passes.
     */
    private fun validation(): Boolean {
        for (i in questionsView) {
            if (i.validate()) {
                return false
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so the loaded fields, across configuration changes.
        retainInstance = true
        val args = arguments
        if (args != null) {
            evenKey = args.getString("Event Type")
            // Bundle.getInt gives 0 when the key is missing, so campType is not null once
            // arguments exist.
            campType = args.getInt(LogQuestionsCampFragment.campKey)
            // Any failure in here, such as a missing "startCall" parcelable hitting the !!, skips
            // every later assignment, leaving mGson and mSharedPreferences null and the lists at
            // their empty defaults.
            try {
                callLog = args.getParcelable<CallLog>("startCall")!!
                locationsBean = args.getParcelableArrayList("location") ?: ArrayList()
                date = args.getString("date")!!
                workPlan = args.getSerializable("workPlan") as WorkPlan?
                mListLoggedPresentations = args.getParcelableArrayList("LoggedPresentations") ?: ArrayList()
                mGson = Gson()
                mSharedPreferences = AppUtils.getPrefs(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs even without arguments, in which case evenKey is null when counting answers.
        threadID = AppDb.getInstance().campQuestionDao().countAnswers(evenKey) + 1
        setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_list_only, menu)
        actionList = menu.findItem(R.id.action_list)
        // Hides the list action only when campType equals 14.
        actionList.isVisible = campType == null || campType != 14
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LogQuestionsCampBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Handle item selection
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the patient list for the same event key.
        if (item.itemId == R.id.action_list) {
            ActivityLauncher.openFrameWithBundle(
                context,
                getString(R.string.patient_list),
                PatientsListFragment.tag,
                Bundle().apply { putString(PatientsListFragment.keyEvent, evenKey) }
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes whether this is a fresh creation rather than a state restore.
        loadPreFormData(savedInstanceState == null)
    }

    fun submit() {
        if (isProcessing) return
        // Sets the flag only after validation passes, so a failed attempt can be retried at once.
        if (!validation()) return
        isProcessing = true
        for (i in questionsView) {
            // The score is read again below when building a camp choice.
            Log.e("got score: ", "${i.getScore()}")
            val currQue = i.question
            val qid = currQue.questionId
            // The fallback below runs when workPlan is null or its meeting type is not 86.
            workPlan?.takeIf { it.meetingTypeId == EventType.COACHING_EVENT }?.let {
                if (it.meetingTypeId == EventType.COACHING_EVENT) {
                    val campChoice = CampChoices()
                    campChoice.eventKey = evenKey
                    campChoice.questionId = qid!!
                    campChoice.threadId = threadID
                    campChoice.answer = "${i.getAnswer()}"
                    campChoice.answerText = "${i.getDisplayAnswer()}"
                    campChoice.score = "${i.getScore()}"
                    // Links the answer to the work plan's employee reference.
                    campChoice.coacheeId = workPlan!!.wpEmpRefId
                    listCampChoices.add(campChoice)
                    // Rewrites the whole JSON list after each added choice, so preferences always
                    // hold the complete list.
                    mSharedPreferences!!.edit()
                            .putString("campCoaching", mGson?.toJson(listCampChoices))
                            .apply()
                }
            }?:kotlin.run {
                // The casts expect both the answer and the display answer to be strings.
                AppDb.getInstance().campQuestionDao().insertCampAnswer(evenKey, qid, threadID, i.getAnswer() as String, i.getDisplayAnswer() as String)
            }
        }
        val pDialog = SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
        pDialog.setTitleText(getString(R.string.app_name))
        pDialog.setContentText(getString(R.string.msg_successful))
        pDialog.setConfirmText(getString(R.string.ok))
        // Confirming resets the views, frees the guard and leaves the screen.
        pDialog.setConfirmClickListener { pDialogSuc: SweetAlertDialog ->
            resetAll()
            pDialogSuc.dismiss()
            // Cleared on confirm, and also when the dialog is cancelled.
            isProcessing = false
            activity?.onBackPressed()
        }
        // Cancelling resets the views but stays on the form for another entry.
        pDialog.setOnCancelListener {
            resetAll()
            isProcessing = false
        }
        pDialog.show()
    }

    companion object {
        /**
         * Log tag used when question loading fails.
         */
        val TAG = LogQuestionsPreviewFragment::class.java.name
    }

    private fun loadPreFormData(loadItems: Boolean) {
        // Starts on the main thread so views can be built after the IO query returns.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                questions = async(Dispatchers.IO) {
                    return@async AppDb.getInstance().questionDao().loadCoachingQuestions(campType).toMutableList()
                }.await()
                // Orders the form by each question's visibleIndex before numbering.
                questions.sortWith(compareBy { it.visibleIndex })
                questionsView.clear()
                var i = 0
                for (questionsBean in questions) {
                    // The number counts every question, including ones skipped below. For example,
                    // if the second question has an unknown type, the third question's view is
                    // still numbered 3.
                    i++
                    val que: QuestionView? = when {
                        questionsBean.questionTypeName.equals(
                            DataItem.TYPE_OPEN_TEXT,
                            true
                        ) -> BaseQuestionView(
                            i,
                            false,
                            requireContext(),
                            questionsBean,
                            DataItem.TYPE_OPEN_TEXT
                        )
                        questionsBean.questionTypeName.equals(
                            DataItem.TYPE_DATE_TEXT,
                            true
                        ) -> DateQuestionView(i, requireContext(), questionsBean)
                        questionsBean.questionTypeName.equals(
                            DataItem.TYPE_DATE_TIME_TEXT,
                            true
                        ) -> TimeQuestionView(i, requireContext(), questionsBean)
                        questionsBean.questionTypeName.equals(
                            DataItem.TYPE_NUMERIC_TEXT,
                            true
                        ) -> SingleSelectQuestionView(i, requireContext(), questionsBean)
                        questionsBean.questionTypeName.equals(
                            DataItem.TYPE_SINGLE_CHOICE,
                            ignoreCase = true
                        ) -> {
                            // The threshold is more than two choices. With three choices this
                            // builds a ChoiceQuestionView; with two or none it falls back to
                            // SingleChoiceQuestionView.
                            if (questionsBean.choices != null && questionsBean.choices!!.size > 2) {
                                ChoiceQuestionView(
                                    i,
                                    requireContext(),
                                    questionsBean,
                                    false,
                                    true
                                )
                            } else {
                                SingleChoiceQuestionView(i, requireContext(), questionsBean)
                            }
                        }
                        questionsBean.questionTypeName.equals(
                            DataItem.TYPE_MULTIPLE_CHOICE,
                            ignoreCase = true
                        ) -> {
                            // Uses the same more-than-two rule, but passes true for the
                            // multi-choice flag.
                            if (questionsBean.choices != null && questionsBean.choices!!.size > 2) {
                                ChoiceQuestionView(
                                    i,
                                    requireContext(),
                                    questionsBean,
                                    true
                                )
                            } else {
                                MultiChoiceQuestionView(i, requireContext(), questionsBean)
                            }
                        }
                        else -> null
                    }
                    que?.let {
                        questionsView.add(it)
                        binding.questionsContainer.addView(it.view)
                    }
                }
                // The proceed button appears only when at least one question view was built.
                if (questionsView.size > 0) {
                    val proceed = ProceedButtonBinding.inflate(LayoutInflater.from(requireContext()))
                    proceed.proceedButton.setOnClickListener { submit() }
                    binding.questionsContainer.addView(proceed.root)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load questions", e)
                AppUtils.showMessage(context, context?.getString(R.string.error_occurred))
            }
        }
    }

}
