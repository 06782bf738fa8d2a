package com.elnetec.presentation.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager2.pageSelections
import com.microsoft.clarity.l9.j4
import com.microsoft.clarity.yf.f
import javax.inject.Inject
import com.elnetec.R
import com.microsoft.clarity.extensions.setTextSizeRes
import com.microsoft.clarity.extensions.getDrawableCompat
import com.microsoft.clarity.extensions.color
import com.microsoft.clarity.extensions.setTint

class OnboardingActivity :

    OnboardingActivityBase<com.microsoft.clarity.yf.g, com.microsoft.clarity.yf.e>(),
    com.microsoft.clarity.yf.g {

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<com.microsoft.clarity.yf.e>

    override fun createPresenter(): com.microsoft.clarity.yf.e = lazyPresenter.get()

    override val binding: com.microsoft.clarity.l9.e by lazy(LazyThreadSafetyMode.NONE) {
        com.microsoft.clarity.l9.e.c(layoutInflater)
    }

    /**
     * The current page index goes along so the presenter knows which step Next was pressed on.
     */
    private fun sendNext() = with(binding.g) { presenter.u(currentItem) }

    /**
     * Skip also sends the page it was pressed on.
     */
    private fun sendSkip() = with(binding.g) { presenter.B(currentItem) }

    private fun sendPageChange(page: Int) = presenter.z(page)

    /**
     * On the first page, back leaves the screen as usual; on any later page it moves the pager
     * back one step instead.
     */
    override fun onBackPressed() {
        if (binding.g.currentItem == 0) {
            super.onBackPressed()
        } else binding.g.currentItem -= 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribe(binding.c.clicks()) { sendNext() }
        subscribe(binding.e.clicks()) { sendSkip() }

        // One page per value of f, in declaration order, so a pager position is also that step's
        // ordinal.
        val steps = f.values().toList()
        val adapter = OnboardingStepAdapter(steps)
        val animator = com.microsoft.clarity.od.a()
            .withEffect(com.microsoft.clarity.od.a.a_2(R.id.image, -1.85f, 1.85f))

        binding.g.adapter = adapter
        subscribe(binding.g.pageSelections()) { sendPageChange(it) }
        binding.g.setPageTransformer(animator)

        binding.f.setViewPager(binding.g)
        // Registered so binding.f is told when the adapter's data changes.
        adapter.registerAdapterDataObserver(binding.f.adapterDataObserver)

        binding.b_4.setTint(color(R.color.logo_tint))

        // The flag is true only when the activity is recreated from saved state.
        presenter.y(this, savedInstanceState != null)
    }

    override fun j() {
        binding.g.currentItem += 1
    }

    override fun M(onboardingStep: f) {
        binding.c.setText(getString(onboardingStep.buttonResId))
    }

    class OnboardingStepAdapter(private val steps: List<f>) :
        RecyclerView.Adapter<OnboardingStepAdapter.StepViewHolder>() {

        override fun getItemCount() = steps.size

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            val step = steps[position]

            holder.binding.c.setImageDrawable(
                holder.itemView.context.getDrawableCompat(step.imageResId)
            )
            holder.binding.f
                .setText(holder.itemView.context.getString(step.titleResId))
            holder.binding.f
                .setTextSizeRes(step.titleSizeResId)
            holder.binding.e
                .setText(holder.itemView.context.getString(step.subtitleResId))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot stays false because RecyclerView attaches item views itself.
            val binding = j4.c(inflater, parent, false)

            return StepViewHolder(binding)
        }

        class StepViewHolder(val binding: j4) :
            RecyclerView.ViewHolder(binding.d)
    }
}
