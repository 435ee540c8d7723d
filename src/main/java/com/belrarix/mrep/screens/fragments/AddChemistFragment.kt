/*
 * Assigns a chemist to one or more representatives. The user fills three fields in order:
 * representatives, then distributor, then chemist, and each click checks the earlier fields first
 * through validateRepresentatives and validateDistributor. The chosen chemist's stored GeoLocation
 * is drawn on the map through the LocationMapHelper created in onViewCreated. That helper also
 * sends device positions to getLatLng, which stores them in Home.currentLocation and handles
 * mocked ones through updateFakeLogs. Proceed checks every field, posts a RequestAssignChemist as
 * JSON to the chemists/assign endpoint, and on success marks the chemist in the local database,
 * posts a DChemistItem event and leaves the screen.
 */
package com.belrarix.mrep.screens.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import bolts.Continuation
import bolts.Task
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.deserialize.DChemistItem
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.events.RestartApp
import com.belrarix.mrep.model.GeoLocation
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.EmployeeDownHierarchy
import com.belrarix.mrep.screens.Home
import com.belrarix.mrep.serialize.RequestAssignChemist
import com.belrarix.mrep.util.AnalyticsLogger
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import db.FakeGpsStore
import dialogs.ListPickerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callbacks.LatLngCallback
import callbacks.MapReadyCallback
import app.resources.LocationMapHelper
import network.NetworkAccess
import network.ServerUrls
import org.greenrobot.eventbus.EventBus
import selection.SelectionStore
import java.util.ArrayList

class AddChemistFragment : BaseFragment(), LatLngCallback, MapReadyCallback {
    /**
     * Set in onViewCreated; onDestroy stops its location updates, and addMarker draws points
     * through it.
     */
    var baseMangeDoctorLocationHelper: LocationMapHelper? = null
    /**
     * Set only from the list fetched for selectedDistributor, and cleared whenever a distributor
     * is picked, so a chemist from another distributor cannot remain selected.
     */
    private var selectedChemist: SingleItem? = null

    private var selectedDistributor: SingleItem? = null
    /**
     * Location sent with the save: the chosen chemist's stored tag, or the device position written
     * by loadCurrentLatLng when that tag has no positive coordinates and the map is refreshed.
     */
    private var latLng: GeoLocation? = null
    /**
     * Kept after the first non-empty lookup; an empty result is looked up again on the next tap.
     */
    private var mListSingleDistributors: List<SingleItem> = ArrayList()

    /**
     * Filled with the user alone for level-1 users in onViewCreated, otherwise from the
     * EmployeeDownHierarchy picker through onActivityResult.
     */
    private var mSelectedRepresentatives: ArrayList<SingleItem> = ArrayList()

    @BindView(R.id.text_input_layout_distributor)
    lateinit var textInputLayoutDistributor: TextInputLayout

    @BindView(R.id.edit_text_distributor)
    lateinit var editTextDistributor: EditText

    @BindView(R.id.card_view_distributor)
    lateinit var cardViewDistributor: CardView

    @BindView(R.id.card_view_chemist)
    lateinit var cardViewChemist: CardView

    @BindView(R.id.text_input_layout_chemist)
    lateinit var textInputLayoutChemist: TextInputLayout

    @BindView(R.id.edit_text_chemist)
    lateinit var editTextChemist: EditText

    @BindView(R.id.progress_bar_chemist)
    lateinit var progressBarChemist: ProgressBar

    @BindView(R.id.card_view_map)
    lateinit var cardViewMap: CardView

    @BindView(R.id.text_input_layout_map)
    lateinit var textInputLayoutMap: TextInputLayout

    @BindView(R.id.card_view_representative)
    lateinit var cardViewRepresentative: CardView

    @BindView(R.id.text_input_layout_representative)
    lateinit var textInputLayoutRepresentative: TextInputLayout

    @BindView(R.id.edit_text_representative)
    lateinit var editTextRepresentative: EditText

    @BindView(R.id.button_proceed)
    lateinit var proceed: Button

    companion object {
        val TAG: String = AddChemistFragment::class.java.name
    }

    /**
     * Does nothing until a first position has reached Home.currentLocation through getLatLng;
     * passing focus=false keeps loadMap from calling back here.
     */
    private fun loadCurrentLatLng() {
        val lta = Home.currentLocation ?: return
        latLng = GeoLocation(lta.latitude, lta.longitude)
        loadMap(lta.latitude, lta.longitude, false)
    }

    private fun loadMap(latitude: Double, longitude: Double, focus: Boolean) {
        // Both coordinates must be strictly positive to draw a marker; for example (0.0, 0.0),
        // which updateMap uses for a missing location, falls through to the current position when
        // focus is true.
        if (latitude > 0.0 && longitude > 0.0) {
            addMarker(latitude, longitude)
        } else if (focus) {
            loadCurrentLatLng()
        }
    }

    /**
     * Checks run in field order and stop at the first failure, so a tap shows at most one error.
     */
    private fun onSave() {
        if (!validateRepresentatives()) return
        if (!validateDistributor()) return
        if (selectedChemist == null || TextUtils.isEmpty(editTextChemist.text)) {
            textInputLayoutChemist.error = getString(R.string.please_add_chemist)
            return
        }
        // Removes a chemist error left from an earlier tap once the chemist is valid.
        textInputLayoutChemist.error = ""
        if (latLng == null) {
            AppUtils.showMessage(context, getString(R.string.please_pick_location_point))
            return
        }
        // The progress dialog cannot be cancelled by touch or back, so the user waits until
        // updateData returns.
        CoroutineScope(Dispatchers.Main).launch {
            val pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
            pDialog.setCanceledOnTouchOutside(false)
            pDialog.setCancelable(false)
            pDialog.setTitle(context?.getString(R.string.app_name))
            pDialog.setTitleText(context?.getString(R.string.sync_))
            pDialog.progressHelper.setCircleRadius(80)
            pDialog.window?.setDimAmount(0.85f)
            pDialog.show()

            // Only a server answer other than "OK" counts as a failed save
            var isSaved = true
            try {
                // The request runs on the IO dispatcher while this coroutine stays on the main
                // thread to drive the dialog and messages.
                val jobData = async(Dispatchers.IO) {
                    updateData()
                }
                val result = jobData.await()
                // updateData returns the server message, or the error_occurred text from its catch
                // block, so anything but "OK" is shown and the screen stays open.
                if (!TextUtils.equals(result, "OK")) {
                    AppUtils.showMessage(context, result)
                    isSaved = false
                }
            } catch (e: Exception) {
            }
            pDialog.dismiss()
            if (isSaved) {
                // Records the assignment on the local chemist row, then posts an empty
                // DChemistItem for any subscriber and pops this fragment off the back stack.
                AppDb.getInstance().chemistDao().updateChemistStatus(selectedChemist?.value, true)
                AppUtils.showMessage(context, getString(R.string.msg_successful))
                EventBus.getDefault().post(DChemistItem())
                parentFragmentManager.popBackStack()
            }
        }
    }

    @OnClick(
        R.id.edit_text_distributor,
        R.id.edit_text_chemist,
        R.id.button_proceed,
        R.id.edit_text_representative
    )
    /**
     * Each field click validates the fields before it, so the order representative, distributor,
     * chemist is kept.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.edit_text_representative -> {
                // Level-1 users are fixed to themselves by onViewCreated, so only other levels
                // open the picker, and opening it first empties the current selection.
                if (AppUtils.getLoginData().designationLevel != 1) {
                    editTextRepresentative.setText("")
                    mSelectedRepresentatives = ArrayList()
                    // Request code 789 is matched in onActivityResult.
                    startActivityForResult(
                        Intent(context, EmployeeDownHierarchy::class.java),
                        789
                    )
                }
            }
            R.id.edit_text_distributor -> {
                if (!validateRepresentatives()) return
                showDistributors()
            }
            R.id.edit_text_chemist -> {
                if (!validateDistributor()) return
                showChemist()
            }
            R.id.button_proceed -> onSave()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_add_chemist, container, false)
        // Binds the @BindView fields to this root; they cannot be used before this call.
        ButterKnife.bind(this, root)
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.tag_chemist))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment serves as both the LatLngCallback and the MapReadyCallback, and the map
        // fragment is taken from the child fragment manager under R.id.image_map.
        baseMangeDoctorLocationHelper = LocationMapHelper(
            requireActivity() as AppCompatActivity,
            true,
            R.id.image_map,
            this,
            this,
            childFragmentManager.findFragmentById(R.id.image_map)
        )
        // Map readiness is routed to isMapReady, which draws the current latLng once the map
        // exists.
        baseMangeDoctorLocationHelper!!.setMapReadyListener { isMapReady(it) }
        AppUtils.setButtonColor(proceed, Color.WHITE)
        val loginData = AppUtils.getLoginData()
        // A level-1 user becomes the only representative, which satisfies validateRepresentatives
        // without opening the picker.
        if (loginData.designationLevel == 1) {
            editTextRepresentative.setText(loginData.employeeName)
            val singleItem = SingleItem()
            singleItem.value = loginData.employeeId
            singleItem.title = loginData.employeeName
            mSelectedRepresentatives.add(singleItem)
        }
    }

    private fun showDistributors() {
        // The distributor lookup runs off the main thread; the dialog is built in the continuation
        // on Task.UI_THREAD_EXECUTOR.
        Task.callInBackground<Void> {
            if (mListSingleDistributors.isEmpty())
                mListSingleDistributors = LookupDao().distributors
            null
        }.continueWith(object : Continuation<Void, Void> {
            override fun then(task: Task<Void>): Void? {
                val listPickerDialog = ListPickerDialog(context)
                // The chemist list depends on the distributor, so a new distributor clears both
                // the chemist selection and its text.
                listPickerDialog.setOnItemSelectedListener { dialogInterface: DialogInterface, singleItem: SingleItem ->
                    selectedDistributor = singleItem
                    editTextDistributor.setText(singleItem.title)
                    textInputLayoutDistributor.error = null
                    selectedChemist = null
                    editTextChemist.setText("")
                }
                listPickerDialog.show(
                    mListSingleDistributors,
                    getString(R.string.select_distributor), false
                )
                return null
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Runs in the background only when a position is known, and in both branches posts RestartApp
     * if anyone listens. A mocked point not yet logged is first reported to AnalyticsLogger with
     * the employee id and saved to FakeGpsStore, so repeated updates at the same point are not
     * logged again.
     */
    private fun updateFakeLogs() {
        if (Home.currentLocation != null) {
            Task.callInBackground<Any> {
                val fakeGpsLog = FakeGpsStore.getLastLog()
                // This mocked position is already logged: only restart
                if (fakeGpsLog != null && fakeGpsLog.lat == Home.currentLocation!!.latitude && fakeGpsLog.lng == Home.currentLocation!!.longitude) {
                    if (EventBus.getDefault().hasSubscriberForEvent(RestartApp::class.java))
                        EventBus.getDefault().post(RestartApp())
                } else {
                    AnalyticsLogger.logEvent(
                        "FakeGps",
                        AnalyticsLogger.buildEventParams(
                            "employeeId",
                            "${AppSettings.getCurrentUser().employeeId}"
                        )
                    )
                    FakeGpsStore.saveLocation(Home.currentLocation)
                    if (EventBus.getDefault().hasSubscriberForEvent(RestartApp::class.java))
                        EventBus.getDefault().post(RestartApp())
                }
                null
            }
        }
    }

    private fun validateDistributor(): Boolean {

        // Both the stored item and the visible text are required, so an emptied field counts as no
        // selection.
        if (selectedDistributor == null || TextUtils.isEmpty(editTextDistributor.text)) {
            textInputLayoutDistributor.error = getString(R.string.distributor_select_required)
            return false
        }
        return true
    }

    private fun validateRepresentatives(): Boolean {
        // An empty list blocks both the distributor picker and the save.
        if (mSelectedRepresentatives.isEmpty()) {
            AppUtils.showMessage(context, getString(R.string.error_select_representative))
            return false
        }
        return true
    }

    /**
     * Every update is stored in Home.currentLocation before the mock check. The incoming Location
     * is returned unchanged.
     */
    override fun getLatLng(lt: Location): Location {
        try {
            Home.currentLocation = lt
            // A mocked position is still kept in Home.currentLocation; it only adds the toast and
            // the fake-GPS handling.
            if (Home.currentLocation
                    ?.isFromMockProvider == true
            ) {

                // The application context is used so the toast does not depend on this fragment
                // being attached.
                Toast.makeText(
                    App.getAppContext(),
                    getString(R.string.error_gps_fake), Toast.LENGTH_LONG
                ).show()
                updateFakeLogs()
            }
            // Every position, mocked or not, is passed on through EventBus when a Location
            // subscriber exists.
            if (EventBus.getDefault().hasSubscriberForEvent(Location::class.java))
                EventBus.getDefault().post(Home.currentLocation)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return lt
    }

    private fun addMarker(latitude: Double, longitude: Double) {
        baseMangeDoctorLocationHelper?.showLocationAt(latitude, longitude)
    }

    /**
     * Stops the helper's location updates when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        baseMangeDoctorLocationHelper!!.stopLocationUpdates()
    }

    override fun isMapReady(isReady: Boolean) {
        // Draws latLng, or the device position when it has none, once the map can show markers.
        if (isReady) updateMap()
    }

    /**
     * Reads one distributor's chemists from the local database on IO; a null id is passed straight
     * to getChemistItems.
     */
    private suspend fun fetchChemist(distributorId: Int?): MutableList<SingleItem> {
        return withContext(Dispatchers.IO) {
            return@withContext AppDb.getInstance().chemistDao().getChemistItems(distributorId).toMutableList()
        }
    }

    private fun showChemist() {
        CoroutineScope(Dispatchers.Main).launch {
            // The spinner is hidden after the try block, whether the list loaded or failed.
            progressBarChemist.visibility = View.VISIBLE
            try {
                val jobData = async(Dispatchers.IO) {
                    fetchChemist(selectedDistributor?.value)
                }
                val listData = jobData.await()
                val listPickerDialog = ListPickerDialog(context)
                listPickerDialog.setOnItemSelectedListener { dialogInterface: DialogInterface, singleItem: SingleItem ->
                    selectedChemist = singleItem
                    editTextChemist.setText(singleItem.title)
                    // Each chemist item carries its GeoLocation in tag; a null tag leaves latLng
                    // null, and updateMap then falls back to the current position.
                    latLng = singleItem.tag as GeoLocation?
                    updateMap()
                    textInputLayoutChemist.error = null
                }
                listPickerDialog.show(listData, getString(R.string.select_chemist), false)

            } catch (e: Exception) {
            }
            progressBarChemist.visibility = View.GONE
        }
    }

    /**
     * Returns the message field of the server's Response JSON. On any exception it returns the
     * error_occurred text, or null if the fragment has no context. Representatives are
     * deduplicated by value, so ids [4, 7, 4] are sent as [4, 7].
     */
    private suspend fun updateData(): String? {
        return withContext(Dispatchers.IO) {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "chemists/assign"
            try {
                val request = RequestAssignChemist(
                    selectedChemist?.value,
                    AppSettings.getCurrentUser().employeeId,
                    mSelectedRepresentatives.distinctBy { it.value }.map { it.value },
                    latLng!!.getCoordinates().latitude,
                    latLng!!.getCoordinates().longitude
                )
                val res = NetworkAccess.postData(
                    App.getAppContext(),
                    url,
                    Gson().toJson(request)
                )
                return@withContext Gson().fromJson(
                    res.response,
                    Response::class.java
                ).message

            } catch (e: Exception) {
                e.printStackTrace()
                context?.getString(R.string.error_occurred)
            }
        }
    }

    /**
     * The picker activity hands back its choice through SelectionStore, not the Intent; an empty
     * or null selection leaves the field blank, as it was when the picker opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (requestCode == 789 && resultCode == Activity.RESULT_OK) {
            mSelectedRepresentatives = SelectionStore.selection.representatives
                ?: ArrayList()
            if (mSelectedRepresentatives.size == 0) return
            // Titles are joined with commas, so two representatives "A" and "B" show as "A, B".
            editTextRepresentative.setText(mSelectedRepresentatives.map { it.title }
                .joinToString(", "))
        }
    }

    /**
     * A missing latLng becomes (0.0, 0.0), which loadMap treats as no point and replaces with the
     * current position.
     */
    private fun updateMap() {
        val lat = latLng?.getCoordinates()?.latitude ?: 0.0
        val lon = latLng?.getCoordinates()?.longitude ?: 0.0
        loadMap(lat, lon, true)
    }

}
