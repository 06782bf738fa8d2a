package com.elnetec.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of the list screen's layout `fragment_list`. */
class FragmentListBinding private constructor(
    private val root: FrameLayout,
    val listRecycler: RecyclerView,
    val listLoading: ProgressBar,
    val listError: LinearLayout,
    val listRetry: Button,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentListBinding(
            view as FrameLayout, view.findViewById(R.id.list_recycler), view.findViewById(R.id.list_loading),
            view.findViewById(R.id.list_error), view.findViewById(R.id.list_retry),
        )
    }
}
