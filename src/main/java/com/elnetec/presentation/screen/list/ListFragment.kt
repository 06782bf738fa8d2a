package com.elnetec.presentation.screen.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetec.R
import com.elnetec.databinding.FragmentListBinding
import com.microsoft.clarity.ad.e0
import com.microsoft.clarity.base.AudiotekaViewModel.LoadState
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListEvent
import com.microsoft.clarity.list.ListViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The list screen: its sections one under another, a loader while the skeleton shows, the error with
 * retry when the load fails, and the next page loaded when the list's end comes into view.
 */
class ListFragment : e0<ListViewState, ListData, ListViewModel>(R.layout.fragment_list) {

    override val viewModel: ListViewModel by viewModels {
        com.microsoft.clarity.cp.a.b(this, defaultViewModelProviderFactory)
    }

    private var binding: FragmentListBinding? = null
    private var loadStateSubscription: Disposable? = null
    private val adapter = ListSectionAdapter({ viewModel.loadMore() }, { viewModel.onEvent(it) }, { viewModel.toggleInverted() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view).also { binding = it }
        binding.listRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.listRecycler.adapter = adapter
        binding.listRetry.setOnClickListener { viewModel.onEvent(ListEvent.RetryClicked) }
        loadStateSubscription = viewModel.loadState.observeOn(AndroidSchedulers.mainThread()).subscribe { showState() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun render(data: ListData) {
        adapter.setData(data)
        showState()
    }

    private fun showState() {
        val binding = binding ?: return
        val failed = viewModel.loadState.blockingFirst() == LoadState.FAILED
        binding.listError.setVisible(failed)
        binding.listRecycler.setVisible(!failed)
        binding.listLoading.setVisible(!failed && viewModel.isSkeleton())
    }

    override fun onDestroyView() {
        loadStateSubscription?.dispose()
        binding = null
        super.onDestroyView()
    }
}
