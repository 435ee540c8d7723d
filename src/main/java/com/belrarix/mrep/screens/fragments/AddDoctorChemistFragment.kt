/*
 * Lets the user pick a distributor for a doctor's location, build a list of chemist rows from that
 * distributor's chemists, and post the mapping to the server. onCreate reads the location from the
 * arguments, and onViewCreated starts two loads: the distributor list through a Bolts background
 * task, and the doctor's name from the local database. The distributor is selected automatically
 * when there is exactly one, or through a picker when there are two or more, and each selection
 * clears the existing rows. Saving validates the form, sends the deduplicated chemist ids on the
 * IO dispatcher, then posts a DChemistItem event and pops the back stack on success.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.pedant.SweetAlert.SweetAlertDialog

import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.CareDistributorsResponse
import com.belrarix.mrep.deserialize.DChemistItem
import com.belrarix.mrep.deserialize.DistributorItem
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.DCMappingRequest
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.AppSettings

import network.NetworkAccess
import network.ServerUrls

import dialogs.ListPickerDialog
import org.greenrobot.eventbus.EventBus
import bolts.Task
import app.obligation.views.ChemistEntryView
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddDoctorChemistFragment : BaseFragment() {

  @BindView(R.id.btn_delete) lateinit var btnDelete: Button


  @BindView(R.id.container_chemist) lateinit var containerChemist: LinearLayout
  @BindView(R.id.text_view_doctor) lateinit var doctorInfo: TextView

  @BindView(R.id.edit_text_distributor) lateinit var editTextDistributor: EditText
  @BindView(R.id.btn_save) lateinit var mButtonSave: Button
  @BindView(R.id.progress_bar_distributor) lateinit var progressBarDistributor: ProgressBar

  @BindView(R.id.text_input_layout_distributor) lateinit var textInputLayoutDistributor: TextInputLayout

  /**
   * Set from the arguments in onCreate; it supplies the doctor reference id for the database
   * lookup, the location id for the request and the address shown under the name.
   */
  private var location: DoctorModel.LocationsBean? = null

  /**
   * Starts as an empty list and is replaced by the server's data once the load succeeds, which may
   * be null.
   */
  private var mDistributorsItems: List<DistributorItem?>? = ArrayList()
  /**
   * Kept in the same order as the row views in containerChemist; onAddChemist, onDelete and
   * updateDistributor always change both together.
   */
  val mChemistItems: MutableList<ChemistEntryView> = ArrayList<ChemistEntryView>()
  private var mSeletedDistributor: DistributorItem? = null

  /**
   * With exactly one distributor no picker is needed, so it is selected at once; two or more wait
   * for the user to pick.
   */
  private fun checkDistributor() {
    if (this.mDistributorsItems != null && this.mDistributorsItems!!.size == 1) {
      updateDistributor(this.mDistributorsItems?.get(0))
    }
  }

  /**
   * True when any row's validate() returns true; both adding and saving stop in that case, and an
   * empty list gives false.
   */
  private fun haveEmptyChemist(): Boolean {
    return mChemistItems.any { it.validate() }
  }

  private fun loadDistributors() {
    progressBarDistributor.visibility = View.VISIBLE
    // The fetch blocks on the network, so it runs off the main thread; the continuation runs on
    // the UI thread because it touches views.
    Task.callInBackground { fetchDistributors() }.continueWith({ task: Task<CareDistributorsResponse?> ->
      onDistributorsLoaded(
        this,
        task
      )
    }, Task.UI_THREAD_EXECUTOR)
  }

  private fun onAddChemist() {
    if (mSeletedDistributor == null) {
      textInputLayoutDistributor.error = getString(R.string.please_select_distributor)
      return
    } else {
      textInputLayoutDistributor.error = null
    }

    // A distributor without chemists has nothing to offer a new row, so the row is not created.
    if (mSeletedDistributor?.chemists.isNullOrEmpty()) {
      AppUtils.showMessage(
        context,
        getString(R.string.no_chemist_tag_distributor)
      )
      return
    }

    if (haveEmptyChemist()) {
      return
    }

    // Each row offers the selected distributor's chemists; a null chemist id becomes 0.
    val entryView: ChemistEntryView =
      object : ChemistEntryView(context!!, mSeletedDistributor?.chemists?.map {
        SingleItem(
          it?.chemistId ?: 0,
          it?.chemistName
        )
      }?.toMutableList(), false) {
        // Removing both the view and the list entry keeps the saved ids in line with the visible
        // rows.
        override fun onDelete(item: ChemistEntryView?, view: View?) {
          containerChemist.removeView(view)
          mChemistItems.remove(item)
        }

        override fun onChemistSelected(position: Int) {

        }
      }
    mChemistItems.add(entryView)
    containerChemist.addView(entryView.getRootView())
  }

  private fun onDistributorClick() {
    // The visible progress bar doubles as the "still loading" flag, since the list is empty before
    // the load finishes.
    if (progressBarDistributor.visibility == View.VISIBLE) {
      AppUtils.showMessage(
        context,
        getString(R.string.data_is_loading)
      )
      return
    }
    // Exactly one distributor needs no action here, because checkDistributor has already selected
    // it; an empty list shows a message and null does nothing.
    if (mDistributorsItems != null && mDistributorsItems!!.size >= 2) {
      val dialog = ListPickerDialog(context)
      dialog.setOnItemSelectedListener { di: DialogInterface?, item: SingleItem ->
        onDistributorPicked(
          this,
          di,
          item
        )
      }
      dialog.show(
        if (mDistributorsItems != null) mDistributorsItems!!.map {
          SingleItem(
            it?.distributorId,
            it?.distributorName
          )
        }.toList() as ArrayList<SingleItem>? else null,
        getString(R.string.choose_distributor),
        false
      )


    } else if (mDistributorsItems != null && mDistributorsItems!!.isEmpty()) {
      AppUtils.showMessage(
        context, getString(R.string.no_distributor_found)
      )
    }
  }

  private fun saveData() {

    if (mSeletedDistributor == null) {
      AppUtils.showMessage(
        context, getString(R.string.please_select_distributor)
      )
      return
    }
    // Saving needs at least one row and no row for which haveEmptyChemist reports true.
    if (mChemistItems.size == 0 || haveEmptyChemist()) {
      AppUtils.showMessage(
        context, getString(R.string.please_add_chemist)
      )
      return
    }

    onAdd()
  }

  /**
   * Chemists belong to a distributor, so switching distributors discards every row built for the
   * previous one.
   */
  private fun updateDistributor(distributorItem: DistributorItem?) {
    this.mSeletedDistributor = distributorItem
    editTextDistributor.setText(distributorItem?.distributorName)
    mChemistItems.clear()
    containerChemist.removeAllViews()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle = arguments
    location = bundle?.getParcelable(DoctorChemistListFragment.KEY_DATA)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_add_doctor_chemist, container, false)
    // Binding must happen before any @BindView field is read, and onViewCreated uses them right
    // after.
    ButterKnife.bind(this, view)

    return view
  }

  @OnClick(R.id.btn_add_chemist, R.id.btn_save, R.id.edit_text_distributor)
  fun onViewClicked(view: View) {
    when (view.id) {
      R.id.btn_save -> saveData()
      R.id.edit_text_distributor -> onDistributorClick()
      R.id.btn_add_chemist -> onAddChemist()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    AppUtils.setButtonColor(mButtonSave, ContextCompat.getColor(view.context, R.color.colorPrimaryDark))
    AppUtils.setButtonColor(btnDelete, ContextCompat.getColor(view.context, R.color.red_btn_bg_color))

    loadDistributors()
    updateDoctorInfo()

  }
  internal suspend fun fetchDoctorName(): DoctorModel? {
    return withContext(Dispatchers.IO) {
      AppDb.getInstance().doctorDao().findByReferenceId(location?.doctorReferenceId)
    }
  }
  private fun onAdd() {


    // A progress dialog that cannot be cancelled blocks input until the request ends and is
    // dismissed on both the success and failure paths.
    CoroutineScope(Dispatchers.Main).launch {
      val dialog = SweetAlertDialog(this@AddDoctorChemistFragment.context, 5)
      dialog.setCanceledOnTouchOutside(false)
      dialog.setCancelable(false)
      dialog.setTitle(this@AddDoctorChemistFragment.context?.getString(R.string.app_name))
      dialog.setTitleText(this@AddDoctorChemistFragment.context?.getString(R.string.sync_))
      dialog.progressHelper.setCircleRadius(80)
      dialog.window?.setDimAmount(0.85f)
      dialog.show()


      val
              job = async(Dispatchers.IO) {
        // one id per selected chemist, duplicates dropped
        val results: MutableList<Int> = ArrayList()
        // For example, rows selecting 12, 12 and 7 send [12, 7]; the !! throws if a row has no
        // selection.
        mChemistItems.distinctBy { it.getSelectedItem()?.value }.forEach {
          results.add(it.getSelectedItem()?.value!!)
        }
        updateData(results)

      }
      var ok = true
      try {
        val result: String? = job.await()
        // Only the exact, case-sensitive string "OK" counts as success; any other message,
        // including an error string from updateData, is shown to the user.
        if (TextUtils.equals(result, "OK")) {

        } else {
          AppUtils.showMessage(this@AddDoctorChemistFragment.context, result)
          ok = false
        }
      } catch (e: Exception) {
        e.printStackTrace()
        AppUtils.showMessage(
                this@AddDoctorChemistFragment.context,
                getString(R.string.error_occurred)
        )
        ok = false
      }
      dialog.dismiss()
      if (ok) {
        AppUtils.showMessage(
                this@AddDoctorChemistFragment.context,
                getString(R.string.msg_successful)
        )

        // Subscribers receive the event so they can refresh, and then this screen closes.
        EventBus.getDefault().post(DChemistItem())
        this@AddDoctorChemistFragment.parentFragmentManager.popBackStack()
      }
    }
  }

  /**
   * Builds a request with the employee id, device id, location id and chemist ids, posts it as
   * JSON and returns the message of the parsed response; any exception turns into the
   * error_occurred text.
   */
  internal suspend fun updateData(chemists: List<Int>): String? {
    return withContext(Dispatchers.IO) {
      val url = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/add/mapping/chemists"



      try {
        val e = DCMappingRequest(
                AppSettings.getCurrentUser().employeeId,

                AppUtils.getDeviceId(App.getAppContext()),
                location?.locationId,
                chemists
        )
        val result: InternalResponse = NetworkAccess.postData(
                App.getAppContext(), url,
                Gson().toJson(e)
        )
        Gson().fromJson(
                result.response,
                Response::class.java
        ).message

      } catch (e: Exception) {
        e.printStackTrace()
        context?.getString(R.string.error_occurred)
      }


    }

  }

  private fun updateDoctorInfo() {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        // async inherits the Main dispatcher, but fetchDoctorName switches to IO for the database
        // read.
        val job = async { fetchDoctorName() }
        val result = job.await()
        // Shows the formatted doctor line, a newline, then the location address.
        doctorInfo.text =
                getString(R.string.doctor_bold_var, result?.doctorName)
                .plus(" \n")
                .plus(location?.locationAddress)
      } catch (e: Exception) {
        // Any failure in the lookup hides the doctor line instead of leaving it blank.
        doctorInfo.visibility = View.GONE
      }

    }
  }


  companion object {
    @JvmStatic
    val TAG: Class<AddDoctorChemistFragment> = AddDoctorChemistFragment::class.java

    /**
     * Runs on the Bolts background thread; a network or parse exception faults the task, which
     * onDistributorsLoaded reports as an error.
     */
    private fun fetchDistributors(): CareDistributorsResponse? {
      val responseData = NetworkAccess.get(
        ServerUrls.getBaseUrl(App.getAppContext())
          .toString() + "obligation/get/chemists?employee=" +
          AppSettings.getCurrentUser().employeeId
      )
      return Gson().fromJson(
        responseData.response,
        CareDistributorsResponse::class.java
      )
    }

    /**
     * The fragment is passed in explicitly because this companion function cannot reach instance
     * members through this.
     */
    private fun onDistributorsLoaded(
      context: AddDoctorChemistFragment,
      task: Task<CareDistributorsResponse?>
    ) {
      context.progressBarDistributor.visibility = View.GONE

      // Because && binds tighter than ||, this reads as isFaulted() or (isCompleted() with a null
      // getResult()); either case reports a generic error.
      if (task.isFaulted() || task.isCompleted() && task.getResult() == null) {
        AppUtils.showMessage(
          context.context, context.getString(R.string.error_occurred)
        )
      } else if (task.getResult()!!.response!!.message.equals("OK", ignoreCase = true)) {
        context.mDistributorsItems = task.getResult()!!.data
        context.checkDistributor()
      } else {
        AppUtils.showMessage(context.context, task.getResult()!!.response!!.message)
      }
    }

    private fun onDistributorPicked(
      context: AddDoctorChemistFragment,
      di: DialogInterface?,
      item: SingleItem
    ) {
      var result: DistributorItem? = null
      if (context.mDistributorsItems != null) {
        // The picker items were built from distributorId, so the picked referenceId is matched
        // against it; first() throws if no distributor matches.
        result = context.mDistributorsItems!!.first { it?.distributorId == item.referenceId }
      }
      context.updateDistributor(result)
    }
  }

}
