/*
 * Supports the attendance screen held by MarkAttendanceWithMarkContactPoint. Small function
 * objects select lookup entries by time category, read their values and test work plans. Other
 * parts attach coverage records to doctors and give Gson the list types it needs. fetchDocs loads
 * doctors on the IO dispatcher, counts them by status into caller-owned Ref cells and pushes the
 * list into the screen. WorkPlanClickAdapter turns a tapped work plan into either an event-detail
 * launch or an attendance mark, and callSync runs the two call-log syncs before closing a dialog.
 */
package com.belrarix.mrep.screens.events

import app.adapter.DoctorListAdapter
import app.adapter.WorkPlanAdapter
import android.text.TextUtils
import cn.pedant.SweetAlert.SweetAlertDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.Lookup
import com.belrarix.mrep.deserialize.ResponseCoverageApi
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.screens.Home
import com.belrarix.mrep.serialize.WorkPlan
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import location.LocationHelper
import logging.AppLogger
import sync.CallLogSync
import com.annimon.stream.Stream
import org.joda.time.DateTime

/**
 * TextUtils.equals accepts nulls, so an entry with a null type matches only if the morning
 * category is also null.
 */
internal object MorningTimeFilter : (EventType.DataBean) -> Boolean {
    override fun invoke(value: EventType.DataBean): Boolean {
        return TextUtils.equals(value.type, Lookup.CAT_TIME_MORNING)
    }
}

/**
 * Returns the entry's value as is; DataBeanValueGetterAlt and DataBeanValueGetterAltTwo have the
 * same body.
 */
internal object DataBeanValueGetter : (EventType.DataBean) -> String {
    override fun invoke(p0: EventType.DataBean): String {
        return p0.value
    }
}

internal object EveningTimeFilter : (EventType.DataBean) -> Boolean {
    override fun invoke(value: EventType.DataBean): Boolean {
        return TextUtils.equals(value.type, Lookup.CAT_TIME_EVENING)
    }
}

internal object DataBeanValueGetterAlt : (EventType.DataBean) -> String {
    override fun invoke(p0: EventType.DataBean): String {
        return p0.value
    }
}

internal object FullDayTimeFilter : (EventType.DataBean) -> Boolean {
    override fun invoke(value: EventType.DataBean): Boolean {
        return TextUtils.equals(value.type, Lookup.CAT_TIME_FULL)
    }
}

internal object DataBeanValueGetterAltTwo : (EventType.DataBean) -> String {
    override fun invoke(p0: EventType.DataBean): String {
        return p0.value
    }
}

/**
 * Works as a predicate that delegates to the work plan's own leave check.
 */
internal object HappenedLeaveFilter : (WorkPlan) -> Boolean {
    override fun invoke(obj: WorkPlan): Boolean {
        return obj.haveHappendLeave()
    }
}

// Attaches the matching coverage entry to the doctor
internal class DoctorCoverageMatcher(private val doctor: DoctorModel) :
    (ResponseCoverageApi.CoverageData) -> Boolean {
    /**
     * On a reference-id match, the coverage entry is stored on the doctor before returning true,
     * so this predicate also updates the doctor.
     */
    override fun invoke(value: ResponseCoverageApi.CoverageData): Boolean {
        return if (TextUtils.equals(value.doctorReferenceId, doctor.doctorReferenceId)) {
            doctor.setCoverage(value)
            true
        } else {
            false
        }
    }
}

internal class DoctorCoverageUpdater(private val point: MarkAttendanceWithMarkContactPoint) :
    (DoctorModel) -> Unit {
    /**
     * anyMatch stops at the first entry that returns true, so only the first matching coverage
     * record is attached. The Boolean result is dropped, and a doctor with no match keeps whatever
     * coverage it already had.
     */
    override fun invoke(doctorModel: DoctorModel) {
        Stream.of(point.coverageData)
            .anyMatch(DoctorCoverageMatcher(doctorModel))
    }
}

/**
 * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson can build a
 * List of CoverageData instead of a raw list.
 */
internal class CoverageListTypeToken : TypeToken<List<ResponseCoverageApi.CoverageData>>()

internal class DoctorListTypeToken : TypeToken<List<DoctorModel>>()

// Loads the doctors in the background, counts them by status and refreshes the screen
internal suspend fun CoroutineScope.fetchDocs(
    point: MarkAttendanceWithMarkContactPoint,
    docs: Ref.ObjectRef<List<DoctorModel>>,
    editCount: Ref.IntRef,
    pendingCount: Ref.IntRef,
    closedCount: Ref.IntRef
) {
    val asyn = async(Dispatchers.IO) {
        // With no employee selection, a count of 0 loads all doctors through a null filter, and
        // any other count filters by it, for example count 3 calls getDoctorsByFilter(3, false).
        // With employees set, doctors are loaded by their employee ids.
        if (point.employees == null) {
            (if (point.count == 0) {
                AppDb.getInstance().doctorDao().getDoctors(null)
            } else {
                AppDb.getInstance().doctorDao().getDoctorsByFilter(point.count, false)
            })!!
        } else {
            val dao = AppDb.getInstance().doctorDao()
            dao.getDoctorsByEmployees(
                Stream.of(point.employees).map { obj -> obj.employeeId }.toList()
            )
        }
    }
    /**
     * The query runs on the IO dispatcher; the counting and list update below wait for
     * it in the calling coroutine.
     */
    docs.element = asyn.await()
    /**
     * Statuses are checked in the order EDIT, PENDING, CLOSED, and each doctor is counted once,
     * under the first status it has. The Ref counters are added to and never reset here, so the
     * caller should pass them in at zero.
     */
    for (model in docs.element) {
        if (DoctorListAdapter.hasStatus(model, DoctorListAdapter.Status.EDIT)) {
            editCount.element++
            continue
        }
        if (DoctorListAdapter.hasStatus(model, DoctorListAdapter.Status.PENDING)) {
            pendingCount.element++
            continue
        }
        if (DoctorListAdapter.hasStatus(model, DoctorListAdapter.Status.CLOSED)) {
            closedCount.element++
        }
    }
    /**
     * The screen's list is cleared and refilled in place, so anything holding that same list
     * instance sees the new doctors before the change notification.
     */
    point.doctors!!.clear()
    point.doctors!!.addAll(docs.element)
    point.notifyDoctorsChanged()
    point.updateSummary()
}

internal class WorkPlanClickAdapter(
    list: List<WorkPlan>,
    private val point: MarkAttendanceWithMarkContactPoint
) : WorkPlanAdapter(list, point) {

    override fun onWorkPlanSelected(workPlan: WorkPlan) {
        // When the screen is in mode 1, the user's designation level is 1 and something is already
        // marked, the tap is ignored and isProcessing is left untouched.
        if (point.getMarkedCount() > 0 && point.screenMode == 1 && AppSettings.getCurrentUser().designationLevel == 1) {
            return
        }
        point.isProcessing = true
        point.isLocationRequested = false
        if (TextUtils.equals(workPlan.status, "HAPPENED")) {
            // This changes the work plan object itself, so the launchers below receive the date
            // with the end time appended.
            workPlan.meetingDate = workPlan.meetingDate + " " + workPlan.endTime
            // rowStatus 0, or rowStatus 1 with a locally stored event, opens the detail by event
            // key. Any other rowStatus, or 1 with no stored event, opens the plan-based detail.
            if (workPlan.rowStatus != 0) {
                if (workPlan.rowStatus != 1) {
                    ActivityLauncher.openEventDetailForPlan(point, workPlan)
                    point.isProcessing = false
                    return
                }
                if (!AppDb.getInstance().eventDao().hasEvent(workPlan.eventKey)) {
                    ActivityLauncher.openEventDetailForPlan(point, workPlan)
                    point.isProcessing = false
                    return
                }
            }
            ActivityLauncher.openEventDetail(point, -1, workPlan.eventKey, 0.0, 0.0, true)
        } else if (TextUtils.equals(workPlan.meetingDate, point.dateFormatter.print(DateTime.now()))) {
            if (AppSettings.isLocationRequired()) {
                // Without a location, or with one that has not changed, GPS is treated as not working
                if (Home.currentLocation == null ||
                    LocationHelper.isSameLocation(AppDb.getInstance().locationDao().getLastLocation(), Home.currentLocation)
                ) {
                    point.showLocationWarning(workPlan, point.getString(R.string.warning_gps_not_working), false)
                    return
                }
                point.markAttendance(workPlan)
            } else {
                // When location is not required, only an unchanged location raises the warning,
                // and it is shown with the flag set to true.
                if (LocationHelper.isSameLocation(AppDb.getInstance().locationDao().getLastLocation(), Home.currentLocation)) {
                    point.showLocationWarning(workPlan, point.getString(R.string.warning_gps_not_working), true)
                    return
                }
                point.markAttendance(workPlan)
            }
        }
        point.isProcessing = false
    }
}

// Body of the coroutine started from showSyncError
internal fun callSync(done: Ref.BooleanRef, dialog: Ref.ObjectRef<SweetAlertDialog>) {
    // done and the dialog dismissal are reached only if both syncs finish without throwing. On an
    // exception the error is logged and done stays unchanged.
    try {
        AppLogger.log("MarkAttendanceWithMarkContactPoint", "Call Sync ")
        CallLogSync.syncCallLogs(false)
        CallLogSync.syncHistoryEvents()
        done.element = true
        dialog.element.dismiss()
    } catch (e: Exception) {
        AppLogger.error("MarkAttendanceWithMarkContactPoint", "excep", e)
        AppUtils.logException(e)
    }
}
