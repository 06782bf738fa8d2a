/*
 * Shows a swipeable sequence of onboarding steps from the saved arguments, each page rendering one
 * step's image, title and subtitle. Toolbar navigation, the next button and page selections are
 * forwarded to the presenter, which answers through the view methods goToNextPage and showStep.
 * The adapter and the presenter get the same step order, so a pager position means the same step
 * to both. The system back button is handled locally, moving back one page until the first.
 */
package com.elnetec.presentation.screen.clubonboarding

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.viewpager2.pageSelections
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.clubonboarding.OnboardingPresenter
import com.microsoft.clarity.clubonboarding.OnboardingStep
import com.microsoft.clarity.clubonboarding.OnboardingView
import com.microsoft.clarity.databinding.ActivityClubOnboardingBinding
import com.microsoft.clarity.databinding.ViewClubOnboardingStepBinding
import com.microsoft.clarity.extensions.applyStatusBarInset
import com.microsoft.clarity.extensions.fadeIn
import com.microsoft.clarity.extensions.fadeOut
import com.microsoft.clarity.extensions.getDrawableCompat
import com.microsoft.clarity.extensions.isHidden
import com.microsoft.clarity.extensions.setTextSizeRes
import com.microsoft.clarity.extensions.setTint
import com.microsoft.clarity.extensions.setupNavigation
import com.microsoft.clarity.xa.a as ImageType
import com.microsoft.clarity.pics.PicsLoader
import com.microsoft.clarity.pager.ParallaxPageTransformer
import com.elnetec.R
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.microsoft.clarity.extensions.color

class ClubOnboardingActivity : ClubOnboardingBase<OnboardingView, OnboardingPresenter>(), OnboardingView,
    HasArgs<ClubOnboardingActivity.Args> {

    @set:Inject
    lateinit var lazyPresenter: dagger.Lazy<OnboardingPresenter>

    @set:Inject
    lateinit var picsLoader: PicsLoader

    /**
     * The double-bang throws if no saved Args exist, and the lazy delegate delays that failure to
     * the first read, which happens in onCreate.
     */
    private val argsLazy by lazy { getSavedArgs()!! }
    val args: Args get() = argsLazy
    /**
     * The NONE mode means the binding has no synchronization, so it must only be read from one
     * thread.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.NONE) { ActivityClubOnboardingBinding.inflate(layoutInflater) }
    override val binding get() = bindingLazy
    /**
     * Going through dagger.Lazy builds the injected presenter only when the base class asks for it
     * here.
     */
    override fun createPresenter(): OnboardingPresenter = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setupNavigation(this, ::goBack)
        binding.toolbar.applyStatusBarInset()
        binding.logoImage.setTint(color(R.color.logo_tint))
        val adapter = StepsAdapter(picsLoader, args.steps.toList())

        // Only the view with id image inside each page gets the parallax effect, using the two
        // factors given.
        val pageTransformer: ParallaxPageTransformer = ParallaxPageTransformer()
            .addEffect(ParallaxPageTransformer.ParallaxEffect(R.id.image, -1.85f, 1.85f))

        args.clubLogoResId?.let { resId ->
            binding.logoImage.setImageDrawable( getDrawableCompat(resId) )
        }
        binding.viewPager.adapter = adapter
        // This keeps up to five pages on each side of the current one attached, so their images
        // are already bound before a swipe.
        binding.viewPager.offscreenPageLimit = 5
        // RxBinding's pageSelections emits the current item on subscribe, so the logo and the
        // presenter are set for the first page before any swipe.
        binding.viewPager.pageSelections().subscribeUntilDestroyed(::updateLogoVisibility)
        binding.viewPager.setPageTransformer(pageTransformer)
        binding.dots.setViewPager(binding.viewPager)
        // Registering the dots' observer keeps the indicator in step if the adapter's items
        // change.
        adapter.registerAdapterDataObserver(binding.dots.adapterDataObserver)
        binding.nextButton.clicks().subscribeUntilDestroyed { goNext() }
    }

    private fun goBack() {
        presenter.onBackClicked()
    }

    private fun goNext() {
        // This only reports the click; the pager moves when the presenter calls goToNextPage.
        presenter.onNextClicked(binding.viewPager.currentItem, args.steps)
    }

    override fun goToNextPage() {
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    }

    override fun showStep(onboardingStep: OnboardingStep) {
        // The button label is set from whichever step the presenter passes, not from the pager
        // position.
        binding.nextButton.text = this.getString(onboardingStep.buttonResId)
    }

    override fun onBackPressed() {
        // Back walks pages in reverse, for example from page 2 to 1 to 0, and only on page 0 does
        // the default back handling run.
        if (binding.viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }

    // The logo is shown only while the first page is selected.
    private fun updateLogoVisibility(position: Int) {
        // Both checks fade only when visibility must change; going from page 1 to page 2 leaves
        // the already hidden logo untouched.
        val logoHidden = binding.logoImage.isHidden()
        val isFirst = position == 0
        if (logoHidden && isFirst) {
            this.binding.logoImage.fadeIn()
        }
        if (!logoHidden && !isFirst) {
            this.binding.logoImage.fadeOut()
        }
        presenter.onPageSelected(position, this.args.steps)
    }

    class StepsAdapter(private val picsLoader: PicsLoader, private val steps: List<OnboardingStep>) :
        RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {
        override fun getItemCount(): Int {
            return steps.size
        }

        override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
            // Position indexes straight into steps, and getItemCount returns steps.size, so it
            // stays in range.
            val step = steps[position]
            picsLoader.show(step.imageUrl, holder.binding.image, ImageType.IMAGE)
            holder.binding.titleLabel.text = holder.itemView.context.getString(step.titleResId)
            holder.binding.titleLabel.setTextSizeRes(step.titleSizeResId)
            holder.binding.subtitleLabel.text = holder.itemView.context.getString(step.subtitleResId)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
            // Passing false for attachToParent leaves attaching the view to the RecyclerView.
            return StepViewHolder(ViewClubOnboardingStepBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        class StepViewHolder(val binding: ViewClubOnboardingStepBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Args is Parcelable so it can be saved with the activity, and a null clubLogoResId keeps the
     * logo drawable from the layout.
     */
    @Parcelize
    data class Args(
        @DrawableRes val clubLogoResId: Int?,
        val steps: List<OnboardingStep>
    ) : Parcelable
}
