/*
 * Lists a doctor's grade records, read from the local database for the reference id that
 * newInstance puts in the arguments. loadData reads the records on IO and replaces the adapter
 * items. Tapping an item or the FAB opens EditAddFenviNixFragment, passing the tapped record (or
 * null for the FAB) and the reference id. A posted FenviNix event removes the matching item on the
 * UI thread and refreshes the list.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.belrarix.mrep.R
import com.belrarix.mrep.database.FenviNixDao
import com.belrarix.mrep.deserialize.FenviNixResponse
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import fenvinix.FenviNixAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bolts.Task

class DoctorGradesListFragment : BaseListFragment(), OnItemClickListener {

    private var mDoctorReferenceId: String? = null

    /**
     * With the default thread mode the handler runs on the poster's thread, so the removal and
     * refresh are sent to the UI executor.
     */
    @Subscribe
    fun onEvent(grade: FenviNixResponse.FenviNix) {
        Task.call({
            val op =
                adapter.items.firstOrNull { it.payload!! == grade }
            op?.let { adapter.items.remove(it) }
            null
        }, Task.UI_THREAD_EXECUTOR)
            .continueWith({
                adapter.refresh()
                null
            }, Task.UI_THREAD_EXECUTOR)
    }

    protected val adapter: FenviNixAdapter = FenviNixAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { mDoctorReferenceId = it.getString(EditAddFenviNixFragment.ARG_PARAM1) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onFabClicked() {

        // This needs a reference id, which is present only when the fragment was created with
        // newInstance.
        fragmentManager?.beginTransaction()?.replace(
            R.id.container,
            EditAddFenviNixFragment.newInstance(null, mDoctorReferenceId!!)
        )?.addToBackStack(null)?.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun showFab(): Boolean = true

    override fun setAdaptor() {
        adapter.setEmptyView(empty)
        list.adapter = adapter
    }

    override fun onItemClick(position: Int, item: ListItem) {
        fragmentManager?.beginTransaction()
            ?.replace(
                R.id.container,
                EditAddFenviNixFragment.newInstance(
                    item.payload as FenviNixResponse.FenviNix,
                    mDoctorReferenceId!!
                )
            )
            ?.addToBackStack(null)?.commit()
    }

    suspend fun fetch(referenceId: String?): ArrayList<ListItem>? {
        return withContext(Dispatchers.IO) {
            FenviNixDao.getDoctorGrades(referenceId!!)
        }
    }

    override fun loadData() {
        CoroutineScope(Dispatchers.Main).launch {
            swipe.isRefreshing = true
            // With its own SupervisorJob this async is not a child of the launch, so a failure
            // reaches the code only through await and is swallowed by the catch below.
            val data = async(Dispatchers.IO + SupervisorJob()) {
                return@async fetch(mDoctorReferenceId)
            }
            try {
                // A null result from the database clears the list instead of leaving the old
                // items.
                adapter.updateItems(data.await().orEmpty(), true)
                adapter.refresh()
            } catch (e: Exception) {
            }
            // This runs after a success or a swallowed failure alike, so the spinner always stops.
            swipe.isRefreshing = false
        }
    }

    companion object {
        /**
         * The reference id is stored under ARG_PARAM1, the key that onCreate reads it back from.
         */
        @JvmStatic
        fun newInstance(doctorReferenceId: String): DoctorGradesListFragment {
            val fragment = DoctorGradesListFragment()
            val bundle = Bundle()
            bundle.putString(EditAddFenviNixFragment.ARG_PARAM1, doctorReferenceId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
