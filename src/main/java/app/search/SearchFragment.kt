/*
 * Shows a search screen: a query submitted in the toolbar search view goes to the view model, and
 * the view model's results feed the list adapter. The result key from the arguments is passed to
 * the view model before results are observed. The options menu is only enabled at the end of
 * onViewCreated, which is what lets onCreateOptionsMenu wire up the search view.
 */
package app.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import app.ui.applyBottomPadding
import app.ui.BaseFragment
import app.ui.setupList
import analytics.EventTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.databinding.SearchFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment(R.layout.search_fragment) {

    companion object Factory {
        fun newInstance(resultKey: String) = SearchFragment().apply {
            arguments = bundleOf("result_key" to resultKey)
        }

        /**
         * The bound reference reads fragment.viewModel as soon as the adapter is created, so item
         * clicks go to this fragment's view model.
         */
        private fun createAdapter(fragment: SearchFragment) = EventAdapter(fragment.viewModel::onItemClick)
    }

    private val viewModel: SearchViewModel by viewModel()

    private val adapter: EventAdapter by lazy {
        createAdapter(this)
    }

    private val viewBinding by viewBinding(SearchFragmentBinding::bind)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_search, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is sent as an empty string, and text changes are ignored, so only a
                // submit starts a search.
                viewModel.setQuery(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?) = true
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.list.applyBottomPadding()

        viewBinding.list.setupList(adapter)

        // A missing argument falls back to an empty key.
        val resultKey = arguments?.getString("result_key") ?: ""
        viewModel.setResultKey(resultKey)

        viewModel.results.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)  // Update the RecyclerView with the search results
        }

        setHasOptionsMenu(true)

        EventTracker.reportEvent("search_open")
    }

    override val titleResId get() = R.string.search_title
}
