/*
 * Fragment base that ties a view model's data to render for as long as the view exists.
 */
package com.microsoft.clarity.ad

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.microsoft.clarity.args.HasArgs
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Fragment of a screen with arguments [A] whose view model [VM] publishes data [M]: starts the view
 * model and shows its data through [render] while the fragment's view exists.
 */
abstract class e0<A : Parcelable, M : t, VM : a0<M>>(@LayoutRes contentLayoutId: Int) :
    Fragment(contentLayoutId), HasArgs<A> {

    abstract val viewModel: VM

    private var dataSubscription: Disposable? = null

    abstract fun render(data: M)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's subject replays its latest data, so a re-created view renders at once.
        dataSubscription = viewModel.data.subscribe(::render)
        // Called after subscribing, so data published during start is rendered.
        viewModel.start()
    }

    override fun onDestroyView() {
        // Ends the subscription so that render stops once the view is gone.
        dataSubscription?.dispose()
        super.onDestroyView()
    }
}
