/*
 * Connects the search screen to PlaceInternetViewModel. Typed text goes to setQuery and tapped
 * rows go to selectAddress. The view model also observes the view's lifecycle, and each state it
 * emits is drawn by render.
 */
package app.placesearch

import android.os.Bundle
import android.view.View
import app.binding.SearchListBinding
import app.ui.applyBottomPadding
import app.ui.BaseFragment
import app.ui.setupList
import by.kirich1409.viewbindingdelegate.viewBinding
import nrs.sankarsana.vCal.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Internet place search: typed text goes to the view model, which answers with one of the states
 * in PlaceInternetStates. A tapped place becomes the current place.
 */
class PlaceInternetFragment : BaseFragment(R.layout.search_list) {

    private val viewBinding by viewBinding(SearchListBinding::bind)
    private val viewModel: PlaceInternetViewModel by viewModel()
    private val adapter by lazy { AddressAdapter(viewModel::selectAddress) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.listView.applyBottomPadding()
        viewBinding.listView.setupList(adapter)
        viewBinding.searchView.setOnTextChangeListener { viewModel.setQuery(it) }
        // The view model follows the view between resume and pause (network updates).
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        // Observing through viewLifecycleOwner stops updates once the view is destroyed, so render
        // does not run against a released binding.
        viewModel.getUiState().observe(viewLifecycleOwner, ::render)
    }

    private fun render(state: Any) {
        // The spinner shows only for LoadingState and LocationProgressState; every other state
        // hides it, a LoadedState included.
        viewBinding.searchView.setProgressVisibility(state === LoadingState || state === LocationProgressState)
        // OfflineState and ErrorState leave the list as it was and only change the message.
        // LocationProgressState changes nothing but the spinner.
        when (state) {
            is LoadedState -> {
                adapter.submitList(state.addresses)
                // An empty result shows the nothing-found text, and a non-empty one hides the
                // message view.
                showMessage(if (state.addresses.isEmpty()) R.string.place_search_nothing_found else null)
            }
            EmptyState -> {
                adapter.submitList(emptyList())
                showMessage(R.string.place_search_hint)
            }
            OfflineState -> showMessage(R.string.place_search_offline)
            ErrorState -> showMessage(R.string.place_search_error)
        }
    }

    private fun showMessage(textRes: Int?) {
        // A null resource hides the message view but leaves its old text in place.
        viewBinding.emptyView.visibility = if (textRes == null) View.GONE else View.VISIBLE
        if (textRes != null) viewBinding.emptyView.setText(textRes)
    }

    override val titleResId get() = R.string.place_search_title
}
