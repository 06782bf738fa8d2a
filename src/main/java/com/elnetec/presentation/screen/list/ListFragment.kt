/*
 * Displays the list screen's sections in a RecyclerView and lays loading, error, empty-search and
 * refresh states over it from ListViewModel. render updates the adapter and then recomputes the
 * states. Each emission of the view model's loadState also recomputes them, on the main thread.
 * The toolbar depends on the list's config: a search query, a title, or neither. The binding and
 * both subscriptions exist only between onViewCreated and onDestroyView.
 */
package com.elnetec.presentation.screen.list

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetec.R
import com.elnetec.databinding.FragmentListBinding
import com.microsoft.clarity.ad.e0
import com.microsoft.clarity.base.AudiotekaViewModel.LoadState
import com.microsoft.clarity.emptylist.EmptyListConfig
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.list.ListData
import com.microsoft.clarity.list.ListEvent
import com.microsoft.clarity.list.ListViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The list screen: its sections one under another, a loader while the skeleton shows, the error with
 * retry when the load fails, a line when a search finds nothing, and the next page loaded when the list's end comes
 * into view. A pull refreshes it while it can be refreshed.
 */
class ListFragment : e0<ListViewState, ListData, ListViewModel>(R.layout.fragment_list) {

    override val viewModel: ListViewModel by viewModels {
        com.microsoft.clarity.cp.a.b(this, defaultViewModelProviderFactory)
    }

    private var binding: FragmentListBinding? = null
    private var loadStateSubscription: Disposable? = null
    private var retrySubscription: Disposable? = null
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; its
     * callbacks load the next page, forward section events and toggle the inverted order.
     */
    private val adapter = ListSectionAdapter({ viewModel.loadMore() }, { viewModel.onEvent(it) }, { viewModel.toggleInverted() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentListBinding.bind(view).also { binding = it }
        binding.listRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.listRecycler.adapter = adapter
        // The retry button sends RetryClicked, and its subscription is kept so onDestroyView can
        // dispose it.
        retrySubscription = binding.listError.bindConfig(EmptyListConfig(text = getString(R.string.list_error),
            buttonText = getString(R.string.list_retry)) { viewModel.onEvent(ListEvent.RetryClicked) })
        binding.listEmpty.bindConfig(EmptyListConfig(text = getString(R.string.search_nothing_found)))
        binding.listRefresh.setOnRefreshListener { viewModel.onEvent(ListEvent.RefreshRequested) }
        setupToolbar(binding)
        // Every loadState emission re-runs showState on the main thread, where the views may be
        // touched.
        loadStateSubscription = viewModel.loadState.observeOn(AndroidSchedulers.mainThread()).subscribe { showState() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A search shows its query field and closes; a titled list shows its title, goes back and opens the search. Other
     * lists (the shell's tabs) have no toolbar.
     */
    private fun setupToolbar(binding: FragmentListBinding) = with(binding.listToolbar) {
        val state = viewModel.config
        val query = state.searchQuery
        // A query, even an empty one, takes precedence over a title; with neither, the toolbar is
        // hidden.
        setVisible(query != null || state.title != null)
        if (query != null) {
            setNavigationIcon(R.drawable.ic_shell_close)
            setNavigationOnClickListener { viewModel.onEvent(ListEvent.CloseClicked) }
            binding.listSearchField.setVisible(true)
            binding.listSearchField.setText(query)
            // Any editor action sends the field's text as a new search and is consumed by
            // returning true.
            binding.listSearchField.setOnEditorActionListener { field, _, _ -> viewModel.search(field.text.toString()); true }
        } else if (state.title != null) {
            title = state.title
            setNavigationIcon(R.drawable.ic_list_back)
            setNavigationOnClickListener { viewModel.onEvent(ListEvent.BackClicked) }
            // The search item goes on the toolbar of each newly created view and opens the search.
            menu.add(R.string.search_hint).setIcon(R.drawable.ic_list_search)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener { viewModel.openSearch(); true }
        }
    }

    /**
     * Example: a search for an unknown title renders one ScreenSectionProductGrid with no
     * products, so the line shows; a section of any other type, a skeleton or a blank query hides
     * it. With no sections at all, all() is true and the line shows.
     */
    override fun render(data: ListData) {
        adapter.setData(data)
        // A search that found nothing says so under its filter rows.
        binding?.listEmpty?.setVisible(!viewModel.config.searchQuery.isNullOrBlank() && !data.isSkeleton() &&
            data.sections.all { it is com.elnetec.data.memory.entity.ScreenSectionProductGrid && it.products.isEmpty() })
        showState()
    }

    private fun showState() {
        val binding = binding ?: return
        // A failed load swaps the recycler for the error view; the loader shows only while the
        // view model reports a skeleton and the load hasn't failed.
        val failed = viewModel.loadState.blockingFirst() == LoadState.FAILED
        binding.listError.setVisible(failed)
        binding.listRecycler.setVisible(!failed)
        binding.listLoading.setVisible(!failed && viewModel.isSkeleton())
        binding.listRefresh.isEnabled = viewModel.canRefresh()
        // Refreshing is only kept here, never started: the pull turns it on, and it turns off once
        // loadState is anything but LOADING.
        binding.listRefresh.isRefreshing = binding.listRefresh.isRefreshing && viewModel.loadState.blockingFirst() == LoadState.LOADING
    }

    override fun onDestroyView() {
        // Both subscriptions end with the view, and the nulled binding makes showState return
        // early afterward.
        loadStateSubscription?.dispose()
        retrySubscription?.dispose()
        binding = null
        super.onDestroyView()
    }
}
