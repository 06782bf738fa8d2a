/*
 * Shows a paged walkthrough in a ViewPager2, with next and skip buttons and a dot indicator. The
 * adapter gets its pages from the values of f. Clicks on either button and each page selection go
 * to the presenter, together with the pager position. The presenter replies through showNextPage,
 * which moves the pager on, and showStepButton, which relabels the next button. Back steps through
 * earlier pages until the first one, where the default back handling runs.
 */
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

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this holds only while every access comes from
     * a single thread.
     */
    override val binding: com.microsoft.clarity.l9.e by lazy(LazyThreadSafetyMode.NONE) {
        com.microsoft.clarity.l9.e.inflate(layoutInflater)
    }

    /**
     * Reads the pager position at click time, so the presenter gets the page the user tapped on,
     * e.g. 0 on the first page.
     */
    private fun sendNext() = with(binding.pager) { presenter.onNextClicked(currentItem) }

    private fun sendSkip() = with(binding.pager) { presenter.onSkipClicked(currentItem) }

    private fun sendPageChange(page: Int) = presenter.onPageSelected(page)

    override fun onBackPressed() {
        // From page 2, back shows page 1; only on page 0 does the default handling, which finishes
        // the activity, run.
        if (binding.pager.currentItem == 0) {
            super.onBackPressed()
        } else binding.pager.currentItem -= 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribe(binding.nextButton.clicks()) { sendNext() }
        subscribe(binding.skipButton.clicks()) { sendSkip() }

        // The list is built once and the adapter never changes it, so its size fixes the page
        // count.
        val steps = f.values().toList()
        val adapter = OnboardingStepAdapter(steps)
        // Installed below as the page transformer, so its effect on the view with id image runs
        // while each page scrolls.
        val animator = com.microsoft.clarity.od.a()
            .withEffect(com.microsoft.clarity.od.a.a_2(R.id.image, -1.85f, 1.85f))

        binding.pager.adapter = adapter
        // RxBinding's pageSelections emits the current page on subscription, so the presenter also
        // hears the starting page here.
        subscribe(binding.pager.pageSelections()) { sendPageChange(it) }
        binding.pager.setPageTransformer(animator)

        binding.dots.setViewPager(binding.pager)
        // Registered so binding.dots is told when the adapter's data changes.
        adapter.registerAdapterDataObserver(binding.dots.adapterDataObserver)

        binding.logo.setTint(color(R.color.logo_tint))

        // The flag is true when the activity is recreated from saved state, e.g. after rotation,
        // and false on a fresh start.
        presenter.showFirstStep(this, savedInstanceState != null)
    }

    override fun showNextPage() {
        // ViewPager2 clamps the item to the last page, so a call on the final page leaves the
        // pager where it is.
        binding.pager.currentItem += 1
    }

    override fun showStepButton(onboardingStep: f) {
        binding.nextButton.setText(getString(onboardingStep.buttonResId))
    }

    class OnboardingStepAdapter(private val steps: List<f>) :
        RecyclerView.Adapter<OnboardingStepAdapter.StepViewHolder>() {

        override fun getItemCount() = steps.size

        /**
         * Binds the step at this position: the image, the title text and its size, and the
         * subtitle, all resolved through the item view's context.
         */
        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            val step = steps[position]

            holder.binding.image.setImageDrawable(
                holder.itemView.context.getDrawableCompat(step.imageResId)
            )
            holder.binding.title
                .setText(holder.itemView.context.getString(step.titleResId))
            holder.binding.title
                .setTextSizeRes(step.titleSizeResId)
            holder.binding.subtitle
                .setText(holder.itemView.context.getString(step.subtitleResId))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = j4.inflate(inflater, parent, false)

            return StepViewHolder(binding)
        }

        /**
         * Keeps the binding so onBindViewHolder reaches the child views without looking them up
         * again.
         */
        class StepViewHolder(val binding: j4) :
            RecyclerView.ViewHolder(binding.rootView)
    }
}
