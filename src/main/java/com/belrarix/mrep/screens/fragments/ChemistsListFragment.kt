/*
 * Shows chemists from the local database in a searchable list that can be refreshed, built on the
 * shared list-fragment base. loadData runs on the view lifecycle scope, turns on the refresh
 * spinner and awaits fetchDb. fetchDb reads chemists on the IO dispatcher and hands them, together
 * with the search tag, to the adapter on the main thread. Typing in the search box filters the
 * adapter's rows in memory, and collapsing the search box clears the filter. The add button opens
 * the add-chemist screen on the back stack.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope

import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.FragmentCreator

import app.list.ChemistListAdapter

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChemistsListFragment : BaseListFragment() {

    companion object {
        private val TAG = ChemistsListFragment::class.java.name
        fun getTag(): String {
            return TAG
        }
    }

    /**
     * One adapter instance lives as long as the fragment; the view setup, the search listeners and
     * fetchDb all act on it.
     */
    val mAdapter: ChemistListAdapter = ChemistsListAdapter()

    /**
     * Passed to updateChemists on each reload.
     */
    var mSearchTag: String = ""


    override fun showFab(): Boolean {
        // Returns true only for designation level 1.
        return AppSettings.getCurrentUser().designationLevel == 1

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options menu, and so the search box, is not created.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_only, menu)
        val item = menu.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting does nothing extra, because the list is already filtered on each
            // keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean = true

            override fun onQueryTextChange(newText: String?): Boolean {
                // No need to search in db. Data is already in memory
                mAdapter.filter.filter(newText)
                return true
            }
        })
        val listener: MenuItem.OnActionExpandListener = object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Passing an empty filter shows all rows again once the search box closes;
                // returning true lets it collapse.
                mAdapter.filter.filter("")
                return true
            }

        }
        item.setOnActionExpandListener(listener)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onFabClicked() {
        // Replaces whatever is in the container and adds the change to the back stack, so Back
        // returns to this list.
        parentFragmentManager.beginTransaction().replace(
            R.id.container, FragmentCreator.createFragment(
                parentFragmentManager.fragmentFactory, AddChemistFragment.TAG
            )
        )
            .addToBackStack(null)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setRecyclerView(list)
    }

    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.adapter = mAdapter
    }

    /**
     * The chemists are read on the IO thread; the adapter's data is replaced and redrawn on the
     * main thread.
     */
    suspend fun fetchDb(): InternalResponse {
        return withContext(Dispatchers.IO) {
            val chemists = AppDb.getInstance().chemistDao().getChemists(true)
            withContext(Dispatchers.Main) {
                mAdapter.updateChemists(chemists, mSearchTag)
                mAdapter.notifyDataSetChanged()
            }
            // This always returns 200; a failed query instead throws out of withContext, and
            // loadData catches it.
            InternalResponse(200, "OK")
        }
    }

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            swipe.isRefreshing = true
            var result: InternalResponse
            try {
                result = async(Dispatchers.IO) {
                    fetchDb()
                }.await()
            } catch (e: Exception) {
                // Rethrowing cancellation lets the coroutine stop when the view is destroyed,
                // without showing an error message.
                if (e is CancellationException) throw e
                // On failure the error is shown and the spinner stops; the previous rows and title remain.
                AppUtils.showMessage(context, e.message ?: e.toString())
                swipe.isRefreshing = false
                return@launch
            }


            // Any exception while redrawing the list or setting the title is swallowed, so the
            // spinner below still stops.
            try {
                when {
                    result.responseCode != 200 -> AppUtils.showMessage(context, result.response)
                    else -> {
                        mAdapter.notifyDataSetChanged()
                        // The title is built from the adapter's current item count.
                        setTitle(getString(R.string.my_chemist_list_count, mAdapter.itemCount))
                    }
                }
            } catch (e: Exception) {
            }
            swipe.isRefreshing = false
        }
    }
}
