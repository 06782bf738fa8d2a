/*
 * Renders an account-removal view with a status line, the user's catalog with a circular image, an
 * optional list of other catalogs, an HTML footer with tappable links and a remove button. Args
 * are forwarded to the presenter on attach or when set while attached, and the presenter pushes
 * view data back through setData. A remove click calls presenter.removeAccount with the current
 * args, and nothing is sent when they are null. The in-progress flag disables the button and,
 * together with the error flag, picks the status text.
 */
package com.elnetec.presentation.screen.list.view.removeaccount

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.ViewGroup
import com.elnetec.data.memory.entity.Catalog
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import com.microsoft.clarity.l9.w4
import com.microsoft.clarity.qf.c
import com.microsoft.clarity.qf.d
import com.microsoft.clarity.qf.e
import com.jakewharton.rxbinding4.view.clicks
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.elnetec.R
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.extensions.isAttached

class RemoveAccountLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RemoveAccountViewBase<d, c>(context, attrs, defStyleAttr), d {

    // Bound eagerly in the layout editor, lazily at runtime
    private val binding: w4 by run<by.kirich1409.viewbindingdelegate.ViewBindingProperty<ViewGroup, w4>> {
        val bindingCallback = emptyVbCallback<w4>()
        if (isInEditMode) {
            EagerViewBindingProperty(w4.bind(this))
        } else {
            LazyViewBindingProperty(bindingCallback) { viewGroup: ViewGroup ->
                w4.bind(viewGroup)
            }
        }
    }

    @javax.inject.Inject lateinit var lazyPresenter: dagger.Lazy<c>

    @javax.inject.Inject lateinit var picsLoader: com.microsoft.clarity.xa.c

    /**
     * The value is stored first so onAttachedToWindow can apply it; the presenter is called here
     * only when isAttached holds.
     */
    var args: e? = null
        set(value) {
            field = value
            if (isAttached) {
                applyArgs()
            }
        }

    override val layoutRes: Int get() {
        return R.layout.view_remove_account
    }

    override fun createPresenter(): c {
        return lazyPresenter.get()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // performRemoval reads args at click time, so a click uses whatever args are current then,
        // not those present at attach.
        subscribeTo(binding.removeButton.clicks()) { performRemoval() }
        applyArgs()
    }

    override fun setData(viewData: e?) {
        // With null viewData only setVisible runs, so previously set texts stay as they were.
        setVisible(viewData != null)
        if (viewData != null) {
            // When viewData is non-null, every section is rewritten from it in this order.
            updateStatusText(viewData.inProgress(), viewData.hasErrors())
            setUpUserCatalogSection(viewData.catalog())
            setUpOtherCatalogsSection(viewData.otherCatalogs())
            setUpPrivacyPolicyFooterSection(viewData.html())
            updateRemoveButton(viewData.inProgress(), viewData.hasErrors())
        }
    }

    private fun updateStatusText(isInProgress: Boolean, hasErrors: Boolean) {
        // Errors share the in-progress wording: inProgress=false with hasErrors=true still shows
        // it, and only false/false shows the done text.
        binding.status.text = if (isInProgress || hasErrors) {
            context.getString(R.string.remove_account_status_in_progress)
        } else {
            context.getString(R.string.remove_account_status_done)
        }
    }

    private fun setUpUserCatalogSection(primaryCatalog: Catalog) {
        // The catalog is a non-null parameter, so the image and label are set on every non-null
        // setData call.
        picsLoader.show(primaryCatalog.imageUrl, binding.catalogImage, com.microsoft.clarity.xa.a.CIRCLE)
        binding.catalogLabel.text = primaryCatalog.label
    }

    private fun setUpOtherCatalogsSection(otherCatalogs: List<Catalog>?) {
        // A null list hides the section and leaves its previous text untouched.
        binding.otherCatalogs.setVisible(otherCatalogs != null)
        if (otherCatalogs != null) {
            // Labels A and B become " • A" and " • B" on separate lines. The result is the only
            // format argument for the remove_account_other_catalogs string, and an empty list still shows the section.
            val catalogs = otherCatalogs.joinToString(
                "\n",
                transform = { " \u2022 ${it.label}" }
            )
            val message = context.getString(R.string.remove_account_other_catalogs)
            // The joined labels fill the resource's format placeholder through String.format,
            // which uses the default locale.
            binding.otherCatalogs.text = String.format(message, catalogs)
        }
    }

    private fun setUpPrivacyPolicyFooterSection(converted: String) {
        binding.footer.text = com.microsoft.clarity.yg.c.fromHtml(converted)
        // LinkMovementMethod makes the links in the footer respond to taps; without it the spans
        // would render but not react.
        binding.footer.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateRemoveButton(isInProgress: Boolean, hasErrors: Boolean) {
        // The button is enabled exactly when not in progress, so inProgress=true disables it and
        // inProgress=false enables it.
        binding.removeButton.isEnabled = isInProgress.not()
    }

    private fun applyArgs() {
        // The presenter receives whatever args are stored at call time, including null.
        presenter.onArgs(this, args)

    }

    private fun performRemoval() {
        // With null args the click does nothing.
        args?.let {
            presenter.removeAccount(it)
        }
    }
}
