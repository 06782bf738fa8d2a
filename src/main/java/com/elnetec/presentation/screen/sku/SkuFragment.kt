/*
 * Shows the product card as a vertical list: each data the view model publishes replaces the
 * adapter's rows, and the list's footer asks the view model for the pack's next page.
 */
package com.elnetec.presentation.screen.sku

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetec.R
import com.elnetec.databinding.FragmentSkuBinding

/**
 * The product card: its rows one under another; showing a pack's loading footer loads its next page of episodes.
 */
class SkuFragment : SkuBaseFragment<SkuContract.SkuArgs, SkuViewData, SkuViewModel>(R.layout.fragment_sku) {

    override val viewModel: SkuViewModel by viewModels()

    /**
     * Requests a page only when the current data is a pack that has a next link and is not already
     * loading one, so repeated footer bindings don't start overlapping loads and the last page
     * ends the chain.
     */
    private val adapter = SkuRowAdapter(
        onLoadMore = {
            (viewModel.currentData as? SkuPackViewData)?.takeIf { it.moreLink != null && !it.isLoadingPage }
                ?.let(viewModel::loadNextPackPage)
        },
        onEpisodesTabClicked = { viewModel.changeTabIfReady() },
        onDetailsTabClicked = { viewModel.changeTabIfNotReady() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentSkuBinding.bind(view).skuRecycler.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(data: SkuViewData) = adapter.setItems(data.items)
}
