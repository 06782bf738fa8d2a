/*
 * Hosts a screen whose fragment type and fragment arguments arrive in a parcelled Args and are
 * handed to the presenter in onCreate. Args are read lazily through screenArgs from getSavedArgs,
 * so the cast happens on first use. The presenter comes from an injected dagger.Lazy only when the
 * base asks createPresenter for it. Args flags also decide deeplink support and forced home-as-up,
 * and close-button clicks are forwarded to presenter.close.
 */
package com.elnetec.presentation.screen.container

import android.os.Bundle
import android.os.Parcelable
import com.microsoft.clarity.ed.b
import com.microsoft.clarity.ge.c
import com.microsoft.clarity.ge.d
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding4.view.clicks
import com.microsoft.clarity.extensions.show

class ContainerActivity : ContainerBase<d, c>(), d, com.microsoft.clarity.qc.a<ContainerActivity.Args> {
    /**
     * Throws on first access if screenArgs() returns null or a parcel that is not Args.
     */
    val args: Args by lazy { screenArgs()!! as Args }

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<c>

    /**
     * Inflated once, on first access, without synchronization.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { com.microsoft.clarity.l9.c.inflate(layoutInflater) }

    private var shouldLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribe(binding.closeButton.clicks()) { presenter.close() }

        // A non-null savedInstanceState tells the presenter the activity is being recreated rather
        // than freshly launched.
        presenter.start(this, savedInstanceState != null, args.fragmentType, args.fragmentArgs)
    }

    override fun supportsDeeplink(deeplinkMethod: com.microsoft.clarity.ia.a): Boolean {
        // The deeplink method is ignored; support is simply the inverse of closeOnDeeplink.
        return !args.closeOnDeeplink
    }

    override fun p2(): Boolean {
        return shouldLoad
    }

    override fun isHomeAsUpForced(): Boolean {
        // forceHomeAsUp is nullable, so comparing with true maps both null and false to false.
        return args.forceHomeAsUp == true
    }

    override fun initViews() {
        // The same content view is registered as both content container and insets container.
        setupContentContainer(binding.content)
        setupInsetsContainer(binding.content)
        setupRootContainer(binding.rootView)
        setupOverlayContainer(binding.overlay)
    }

    override fun showCloseBar() {
        binding.closeBar.show()
    }

    /**
     * dagger.Lazy builds the presenter on the first get and returns that same instance afterwards.
     */
    override fun createPresenter(): c = lazyPresenter.get()

    override fun screenArgs(): Parcelable? = getSavedArgs()

    @Parcelize
    data class Args(
        val fragmentType: b,
        val fragmentArgs: Parcelable,
        val forceHomeAsUp: Boolean?,
        val closeOnDeeplink: Boolean,
    ) : Parcelable
}
