/*
 * Lets the user choose a month, a year and up to ten doctors, then opens
 * ObligationHistoryListFragment with those choices. onCreate seeds the numeric month and year from
 * the current date, onCreateView binds the views with ButterKnife, and onViewCreated sets the
 * title and wires the click listeners. onDestroyView unbinds the views and nulls mUnbinder, and
 * loadDoctors checks that after its query to learn whether the view still exists. The doctor query
 * runs on the IO dispatcher, and the multi-select dialog is shown on the main thread.
 */
package com.belrarix.mrep.screens.reports.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dialogs.ListPickerDialog
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.OptionLists
import com.belrarix.mrep.util.SeekBarRangedView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ObligationFilterFragment : Fragment() {

    companion object {
        val TAG: String = ObligationFilterFragment::class.java.name

        @JvmStatic
        fun newInstance() = ObligationFilterFragment()
    }

    @BindView(R.id.edit_text_doctor) @JvmField var mEditTextDoctor: EditText? = null

    @BindView(R.id.edit_text_month) @JvmField var mEditTextMonth: EditText? = null
    @BindView(R.id.edit_text_representative) @JvmField var mEditTextRepresentative: EditText? = null
    @BindView(R.id.edit_text_year) @JvmField var mEditTextYear: EditText? = null
    @BindView(R.id.text_view_from_date) @JvmField var mTextViewFromDate: TextView? = null
    @BindView(R.id.text_view_to_date) @JvmField var mTextViewToDate: TextView? = null

    @BindView(R.id.range_bar) @JvmField var mRangeBar: SeekBarRangedView? = null

    @BindView(R.id.text_input_layout_doctor) @JvmField var mTextInputLayoutDoctor: TextInputLayout? = null
    @BindView(R.id.text_input_layout_month) @JvmField var mTextInputLayoutMonth: TextInputLayout? = null
    @BindView(R.id.text_input_layout_representative) @JvmField var mTextInputLayoutRepresentative: TextInputLayout? = null
    @BindView(R.id.text_input_layout_year) @JvmField var mTextInputLayoutYear: TextInputLayout? = null
    @BindView(R.id.text_view_error) @JvmField var mTextViewError: TextView? = null
    @BindView(R.id.button_proceed) @JvmField var mButtonProceed: Button? = null

    /**
     * Numeric month and year passed to proceed; onCreate sets them to today, and the pickers
     * overwrite them with the chosen item's value while the text fields show the item's title.
     */
    private var mSelectedYear = 0
    private var mSelectedMonth = 0
    private var mSelectedFromDay = 0
    private var mSelectedToDay = 0
    /**
     * Empty until an accepted selection, and replaced by a new list on every selection, never
     * changed in place.
     */
    private var mSelectedDoctors = ArrayList<SingleItem>()

    /**
     * Only read and set on the main dispatcher before the coroutine first suspends, so two quick
     * taps cannot both get past the check in loadDoctors.
     */
    private var mLoading = false
    private var mUnbinder: Unbinder? = null
    @BindView(R.id.progress_bar) @JvmField var mProgressBar: ProgressBar? = null

    private fun initViews(view: View) {

        // Shows the current month name and year, matching the numbers onCreate put in
        // mSelectedMonth and mSelectedYear.
        mEditTextMonth?.setText(DateTime.now().toString("MMMM"))
        mEditTextYear?.setText(DateTime.now().toString("yyyy"))

        AppUtils.applyDefaults()
        AppUtils.setButtonColor(mButtonProceed, ContextCompat.getColor(view.context, R.color.colorPrimaryDark))

        mButtonProceed!!.setOnClickListener { proceed() }
        mEditTextMonth!!.setOnClickListener { loadMonths() }
        mEditTextYear!!.setOnClickListener { loadYears() }
        mEditTextDoctor!!.setOnClickListener {
            // Cleared before each load, so the field only shows names again once a new selection
            // is accepted.
            mEditTextDoctor!!.setText("")
            loadDoctors()
        }
    }

    private fun loadMonths() {
        ListPickerDialog(context).apply {
            setOnItemSelectedListener { _, item ->
                mEditTextMonth!!.setText(item.title)
                // The picked item must carry a value; a null value throws here.
                mSelectedMonth = item.value!!
            }
            show(OptionLists.getMonths(this@ObligationFilterFragment.context!!), getString(R.string.choose_month), false)
        }
    }

    private fun loadYears() {
        ListPickerDialog(context).apply {
            setOnItemSelectedListener { _, item ->
                mEditTextYear!!.setText(item.title)
                mSelectedYear = item.value!!
            }
            show(OptionLists.years, getString(R.string.choose_year), false)
        }
    }

    private fun proceed() {
        // Uses whatever is selected now; with no doctors chosen an empty list is passed.
        val fragment2 = ObligationHistoryListFragment.newInstance(mSelectedMonth, mSelectedYear, mSelectedDoctors)
        // Added to the back stack so Back returns here; this fragment's view is destroyed and
        // rebuilt, but its selection fields survive because the instance remains.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, fragment2)
            .addToBackStack("")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelectedMonth = DateTime.now().getMonthOfYear()
        mSelectedYear = DateTime.now().getYear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_obligation_history_filter, container, false)
        // Fills every @BindView field; the Unbinder is kept so onDestroyView can clear them again.
        mUnbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        mUnbinder?.unbind()
        // Null marks the view as gone; loadDoctors tests this after its query returns.
        mUnbinder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set only when the host is a BaseActivity; other hosts keep their own title.
        if (activity is BaseActivity) (activity as BaseActivity).setTitleSpan(activity as AppCompatActivity, getString(R.string.obligation_history))

        initViews(view)
    }

    fun loadDoctors() {
        CoroutineScope(Dispatchers.Main).launch {
            if (mLoading) return@launch
            mLoading = true
            mProgressBar!!.visibility = View.VISIBLE
            // Runs in a new scope not tied to the fragment, so the query can outlive the view,
            // which is why mUnbinder is checked once it returns.
            val job1 = CoroutineScope(Dispatchers.IO).async { queryDoctors() }
            var list: List<SingleItem>? = ArrayList()

            try {
                // If the query throws, list stays the empty ArrayList, so the user sees the "not
                // available" toast instead of a dialog.
                list = job1.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The view may have gone, and its fields been unbound, while the query ran.
            if (mUnbinder == null) {
                // The progress bar is not touched here because its field was unbound with the
                // view.
                mLoading = false
                return@launch
            }

            if (list != null && list.isEmpty()) {
                Toast.makeText(context, "Doctors list is not available yet.", Toast.LENGTH_LONG).show()
                mLoading = false
                mProgressBar!!.visibility = View.GONE
                return@launch
            }

            // The loading flag is cleared right after the dialog is shown, not when it closes.
            ListPickerDialog(context).apply {

                setOnItemsSelectedListener { _, items ->
                    mSelectedDoctors = ArrayList(items)
                    // An empty selection leaves the field blank from the earlier clear and the
                    // list empty.
                    if (mSelectedDoctors.size == 0) return@setOnItemsSelectedListener

                    // At most 10 doctors may be selected
                    if (mSelectedDoctors.size > 10) {
                        AppUtils.showMessage(
                            this@ObligationFilterFragment.context,
                            this@ObligationFilterFragment.context?.getString(R.string.error_doctor_selection)
                        )
                        // The refused choice is not kept.
                        mSelectedDoctors = ArrayList()
                        return@setOnItemsSelectedListener
                    }

                    val doctorNames = ArrayList<String?>()
                    var doctor: SingleItem

                    // Collects titles in selection order; titles "A" and "B" become "A, B" in the
                    // field.
                    val it: Iterator<SingleItem> = mSelectedDoctors.iterator()
                    while (it.hasNext()) {
                        doctor = it.next()
                        doctorNames.add(doctor.title)
                    }

                    mEditTextDoctor!!.setText(TextUtils.join(", ", doctorNames))
                }

                showMulti(list, getString(R.string.choose_doctors_upper))
            }

            mLoading = false
            mProgressBar!!.visibility = View.GONE
        }
    }

    /**
     * Reads the doctor DAO's single-item list on the IO dispatcher, so it is safe to call from the
     * main-thread coroutine above.
     */
    suspend fun queryDoctors(): List<SingleItem>? {
        return withContext(Dispatchers.IO) {
            AppDb.getInstance().doctorDao().singleItems
        }
    }
}
