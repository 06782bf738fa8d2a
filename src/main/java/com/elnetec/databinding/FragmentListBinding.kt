/*
 * Holds the list screen's views: toolbar, search field, pull-to-refresh, list, and the list's
 * loading, error and empty states. bind finds each view once under the given root and passes them
 * to the private constructor in declaration order.
 */
package com.elnetec.databinding

import android.view.View
import android.widget.EditText
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elnetec.R
import com.elnetec.presentation.common.widget.EmptyView
import com.elnetec.presentation.common.widget.LoadingView

/** Binding of the list screen's layout `fragment_list`. */
class FragmentListBinding private constructor(
    private val root: View,
    val listToolbar: Toolbar,
    val listSearchField: EditText,
    val listRefresh: SwipeRefreshLayout,
    val listRecycler: RecyclerView,
    val listLoading: LoadingView,
    val listError: EmptyView,
    val listEmpty: EmptyView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * Arguments follow the constructor's parameter order. listError and listEmpty are both
         * EmptyView, so swapping their ids would still compile but bind the wrong views.
         */
        @JvmStatic
        fun bind(view: View) = FragmentListBinding(
            view, view.findViewById(R.id.list_toolbar), view.findViewById(R.id.list_search_field),
            view.findViewById(R.id.list_refresh), view.findViewById(R.id.list_recycler), view.findViewById(R.id.list_loading),
            view.findViewById(R.id.list_error), view.findViewById(R.id.list_empty),
        )
    }
}
