/*
 * Loads the patient questions of one event from the local database, groups them and shows them in
 * a list with pull-to-refresh feedback. The event key comes in through the fragment arguments and
 * is read in onCreate. loadData runs on the view's lifecycle scope: it turns the refresh indicator
 * on, runs fetchDb in the background and waits for it. On success it refreshes the adapter, and in
 * every case it clears the indicator.
 */
package com.belrarix.mrep.screens.fragments

import app.adapter.PatientQuestionAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PatientsListFragment : BaseListFragment() {

    val mAdapter: PatientQuestionAdapter = object : PatientQuestionAdapter() {}
    var mSearchTag = ""
    /**
     * Stays null unless the arguments hold a string under KEY_EVENT; fetchDb then throws at
     * eventKey!!, and loadData swallows that failure.
     */
    var eventKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            eventKey = it.getString(KEY_EVENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setRecyclerView(list)
    }

    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.adapter = mAdapter
    }

    suspend fun fetchDb(): InternalResponse = withContext(Dispatchers.IO) {
        // groupBy keeps keys in first-seen order, so rows with tId 5, 5, 7 become two groups, of
        // sizes 2 and 1, in that order.
        val groups = AppDb.getInstance().campQuestionDao().getPatientQuestions(eventKey!!).groupBy{ it.tId }
        mAdapter.setGroups(groups.values.toMutableList(), mSearchTag)
        // A successful query always yields 200; failures arrive as exceptions instead.
        InternalResponse(200, "OK")
    }

    override fun loadData() {

        viewLifecycleOwner.lifecycleScope.launch {
            // 1. Start the loading state immediately
            swipe.isRefreshing = true

            // 2. Load the patient questions in a background thread
            val deferred = async(Dispatchers.IO) {
                // runCatching wraps any exception in a Result; getOrThrow rethrows it below so the
                // outer catch handles it.
                runCatching { fetchDb() }
            }

            try {
                // 3. Wait for the result
                val response = deferred.await().getOrThrow()
                
                try {
                    if (response.responseCode != 200) {
                        // With fetchDb as it stands, only the refresh branch is reached.
                        AppUtils.showMessage(context, response.response)
                    } else {
                        mAdapter.refresh()
                    }
                } catch (se: Exception) {
                }
            } catch (e: Exception) {
                // Loading failed; only the refresh indicator is reset
            } finally {
                // 4. Stop loading state
                swipe.isRefreshing = false
            }
        }
    }

    override fun showFab(): Boolean {
        return false
    }

    companion object {
        private val KEY_EVENT = "EventKey"
        val tag: String
            get() = PatientsListFragment::class.java.name
        /**
         * Exposes the private argument key so callers can build arguments under the name onCreate
         * reads.
         */
        val keyEvent: String
            get() = KEY_EVENT
    }
}
