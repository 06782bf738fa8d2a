/*
 * Loads catalogs through the presenter and shows exactly one of three views: progress, error text
 * or content. Once the catalogs arrive, they fill a spinner, with a flag icon where one matches
 * and the first item preselected. The confirm button hands the chosen catalog back to the
 * presenter. The screen's input travels as a Parcelable Args object.
 */
package com.elnetec.presentation.screen.catalogcountry

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import com.elnetec.data.memory.entity.Catalog
import com.microsoft.clarity.de.c
import com.microsoft.clarity.de.k
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import com.jakewharton.rxbinding4.view.clicks
import com.elnetec.R
import com.microsoft.clarity.extensions.show
import com.microsoft.clarity.extensions.hide
import com.microsoft.clarity.extensions.color

class CatalogCountryActivity : CatalogCountryBase<k, CatalogCountryPresenter>(),
    k,
    com.microsoft.clarity.qc.a<CatalogCountryActivity.Args> {

    /**
     * Resolved on first access and then cached; it throws if getSavedArgs() returns null.
     */
    val args: Args by lazy { getSavedArgs()!! }

    /**
     * lazy(NONE) skips locking, so the binding is inflated once on first access and must only be
     * used from one thread.
     */
    private val bindingLazy: com.microsoft.clarity.l9.a by lazy(NONE) {
        com.microsoft.clarity.l9.a.inflate(layoutInflater)
    }

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<CatalogCountryPresenter>

    @Inject
    lateinit var appFlavor: com.microsoft.clarity.p8.b

    /**
     * dagger.Lazy builds the presenter on the first get() and returns that same instance
     * afterwards.
     */
    override fun createPresenter(): CatalogCountryPresenter {
        return lazyPresenter.get()
    }

    override val binding: com.microsoft.clarity.l9.a get() {
        return bindingLazy
    }

    /**
     * The first load calls refreshCatalogs, while a tap on the error text retries with
     * reloadCatalogs; both use the same args.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(binding.errorText.clicks()) {
            presenter.reloadCatalogs(args)
        }
        presenter.refreshCatalogs(args)
    }

    /**
     * Switches to the content view and rebuilds the spinner from the given list.
     */
    override fun showCatalogs(catalogs: List<Catalog>) {
        binding.progress.hide()
        binding.errorText.hide()
        binding.content.show()
        binding.catalogSpinner.apply {
            lifecycleOwner = this@CatalogCountryActivity
            setSpinnerAdapter(com.skydoves.powerspinner.IconSpinnerAdapter(this))
            // The arrow is shown again once an item has been selected.
            setOnSpinnerItemSelectedListener<com.skydoves.powerspinner.IconSpinnerItem> { _, _, _, _ ->
                showArrow = true
            }
            // Each catalog's flag comes from the first enum constant with an equal catalogId; with
            // no match iconRes is null and the item shows only its label.
            setItems(
                catalogs.map { catalog ->
                    val countryCatalog = com.microsoft.clarity.q9.d.values().firstOrNull {
                        it.catalogId == catalog.catalogId
                    }
                    com.skydoves.powerspinner.IconSpinnerItem(
                        text = catalog.label,
                        iconRes = countryCatalog?.flagResId,
                        textColor = color(R.color.catalog_spinner_text),
                        iconGravity = Gravity.START,
                        gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    )
                }
            )
            // Preselecting index 0 gives the confirm button a selection from the start; an empty
            // list selects nothing.
            if (catalogs.isNotEmpty()) {
                selectItemByIndex(0)
            }
        }

        // The spinner's selectedIndex maps straight back into catalogs because the items were
        // built in the same order.
        subscribe(binding.confirmButton.clicks()) {
            val selectedCatalog = binding.catalogSpinner.selectedIndex
            presenter.onCatalogSelected(
                catalogs[selectedCatalog]
            )
        }
    }

    /**
     * Shows only the progress view, hiding the error text and content.
     */
    override fun showProgress() {
        binding.progress.show()
        binding.errorText.hide()
        binding.content.hide()
    }

    override fun showError(e: Throwable) {
        // The error text doubles as the retry button wired up in onCreate.
        binding.errorText.text = errorPresentationTransformation().messageOf(e, true)
        binding.progress.hide()
        binding.errorText.show()
        binding.content.hide()
    }

    class Args(val catalogCase: c, val forcedWpPrimeLogin: String? = null) :
        Parcelable {
        /**
         * Writes the enum by name and then the nullable login; createFromParcel must read them
         * back in this same order.
         */
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(catalogCase.name)
            dest.writeString(forcedWpPrimeLogin)
        }

        override fun describeContents() = 0
        override fun toString() =
            "Args(catalogCase=$catalogCase, forcedWpPrimeLogin=$forcedWpPrimeLogin)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false

            if (catalogCase != other.catalogCase) return false
            if (forcedWpPrimeLogin != other.forcedWpPrimeLogin) return false

            return true
        }

        override fun hashCode(): Int {
            var result = catalogCase.hashCode()
            // A null login adds 0, so the hash is 31 times the catalogCase hash.
            result = 31 * result + (forcedWpPrimeLogin?.hashCode() ?: 0)
            return result
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Args> {
                // enumValueOf rebuilds the constant from its written name and throws if no
                // constant has that name.
                override fun createFromParcel(source: android.os.Parcel) = Args(
                    catalogCase = enumValueOf(source.readString()!!),
                    forcedWpPrimeLogin = source.readString()
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }
}
