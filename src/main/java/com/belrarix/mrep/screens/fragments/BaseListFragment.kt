package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A pull-to-refresh list with an empty text and a fab (base_fragment_list). Subclasses that inflate
 * their own layout bind it themselves; the layout must carry the same five ids.
 */
abstract class BaseListFragment : BaseFragment() {

    lateinit var list: RecyclerView
    lateinit var swipe: SwipeRefreshLayout
    lateinit var empty: TextView
    lateinit var root: View
    lateinit var fab: FloatingActionButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_fragment_list, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(view.context)
        swipe.setOnRefreshListener { loadData() }
        setAdaptor()
        updateFabUi()
    }

    @Deprecated("Loads once the subclass has finished onViewCreated.")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        super.onActivityCreated(savedInstanceState)
        loadData()
    }

    /** Whether the fab shows; read again by updateFabUi. */
    open fun showFab(): Boolean = false

    open fun loadData() {}

    abstract fun setAdaptor()

    open fun onFabClicked() {}

    fun setEnableSwipe(enabled: Boolean) {
        swipe.isEnabled = enabled
    }

    fun updateFabUi() {
        if (showFab()) fab.show() else fab.hide()
    }
}
