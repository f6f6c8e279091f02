/*
 * Shows a searchable list of timezones backed by TimezonesViewModel. newInstance stores a result
 * key in the arguments, and onViewCreated hands that key to the view model, binds the list to an
 * adapter that reports items to viewModel.submitItem, and observes viewModel.items to refill the
 * adapter. Submitted search text goes to viewModel.applyFilter, so the list only changes on
 * submit. The adapter is created once per fragment and detached from the list in onDestroyView.
 */
package app.timezones

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import app.ui.applyBottomPadding
import app.ui.BaseFragment
import app.ui.setupList
import by.kirich1409.viewbindingdelegate.viewBinding
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.databinding.TimezonesFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimezonesFragment : BaseFragment(R.layout.timezones_fragment) {

    override val titleResId: Int
        get() = R.string.timezones_toolbar

    private val viewBinding by viewBinding(TimezonesFragmentBinding::bind)
    private val viewModel: TimezonesViewModel by viewModel()
    /**
     * Created on first use and then kept for the fragment's lifetime, so a recreated view reuses
     * the same adapter.
     */
    private val timezoneAdapter by lazy { createAdapter() }

    private fun createAdapter() = TimezoneAdapter(viewModel::submitItem)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.list.applyBottomPadding()
        setHasOptionsMenu(true)
        viewBinding.list.setupList(timezoneAdapter)
        // Without a "result" argument, for example when the fragment was not built by newInstance,
        // null is passed as the key.
        viewModel.setResultKey(arguments?.getString("result"))
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
        // matching the cleanup in onDestroyView.
        viewModel.items.observe(viewLifecycleOwner, ::setZones)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the old list lets go of it.
        viewBinding.list.adapter = null
        super.onDestroyView()
    }

    private fun setZones(zones: List<TimezoneView>) {
        timezoneAdapter.setItems(zones)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.let { activity ->
            inflater.inflate(R.menu.menu_fragment_search, menu)
            val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(s: String?): Boolean {
                    // A null query is passed as an empty filter.
                    viewModel.applyFilter(s ?: "")
                    return true
                }

                // Returning true here without filtering means typing alone never changes the list.
                override fun onQueryTextChange(s: String?): Boolean {
                    return true
                }
            })
        }
    }

    companion object {
        /**
         * The key is stored under "result", the same name onViewCreated reads it back with.
         */
        fun newInstance(resultKey: String): TimezonesFragment {
            val fragment = TimezonesFragment()
            val args = bundleOf("result" to resultKey)
            fragment.arguments = args
            return fragment
        }
    }
}
