/*
 * Shows the donation products loaded by DonationViewModel, switching between list, error and
 * progress views as its state flow emits. It also shows a thanks toast whenever the model's events
 * flow emits. onViewCreated starts one coroutine for each flow, and both collect only while the
 * fragment is started. List clicks go back to the model's onItemClick, and analytics events are
 * reported on open and after each completed donation.
 */
package app.billing

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.donation.list.DonationAdapter
import app.donation.list.DonationEvent
import app.donation.list.DonationViewModel
import app.ui.ViewPaddingUtils
import app.ui.BaseFragment
import app.ui.CustomToast
import by.kirich1409.viewbindingdelegate.viewBinding
import nrs.sankarsana.vCal.R
import nrs.sankarsana.vCal.databinding.FragmentDonationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DonationFragment : BaseFragment(R.layout.fragment_donation) {

    override val titleResId: Int
        get() = R.string.to_donation

    /**
     * Elevation follows backEnabled, which starts as false.
     */
    override val usesElevation: Boolean
        get() = backEnabled

    private val viewModel: DonationViewModel by viewModel()
    private var backEnabled = false
    private val binding by viewBinding(FragmentDonationBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.reportEvent("donation_open")
        ViewPaddingUtils.applyBottomPadding(binding.list)

        // state is a cold flow, so every run of onViewCreated starts a fresh product query that
        // begins with LoadingEvent.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                when (it) {
                    is DonationEvent.LoadedEvent -> showList(it)
                    is DonationEvent.EmptyEvent -> showError()
                    is DonationEvent.LoadingEvent -> showProgress()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // events has no replay, so a donation that finishes while nothing is collecting shows
            // no toast.
            viewModel.events.collect {
                showThanks()
            }
        }
    }

    private fun showThanks() {
        CustomToast.companion.show(requireContext(), getString(R.string.thanksForOurWork), Toast.LENGTH_LONG)
        EventTracker.reportEvent("donation_performed")
    }

    /**
     * Each show function sets all three views, so exactly one of list, error and progress is
     * visible.
     */
    private fun showError() = with(binding) {
        list.isVisible = false
        error.isVisible = true
        progress.isVisible = false
    }

    private fun showProgress() = with(binding) {
        list.isVisible = false
        error.isVisible = false
        progress.isVisible = true
    }

    private fun showList(event: DonationEvent.LoadedEvent) = with(binding) {
        list.isVisible = true
        // A new adapter is built for every LoadedEvent, and it passes the clicked item's id to
        // onItemClick.
        list.adapter = DonationAdapter(event.skuDetailsList, viewModel::onItemClick)
        error.isVisible = false
        progress.isVisible = false
    }
}
