/*
 * Renders the kids and family device lists for DevicesPresenter and forwards each row's actions to
 * it. setDevices rebuilds the whole list on every call: kids first, then family, each as a header
 * with an add button followed by its device rows. All click subscriptions share one
 * CompositeDisposable, which is cleared before each rebuild and when the view goes, so removed
 * rows stop acting. Adding a device asks for a name in a dialog; sharing and copying use system
 * services directly.
 */
package com.elnetec.presentation.screen.kids

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.elnetec.R
import com.elnetec.data.api.model.ApiAssociatedDevice
import com.elnetec.data.api.model.ApiAssociatedDevices
import com.elnetec.presentation.screen.kids.widget.AddKidsOrFamilyHeaderView
import com.elnetec.presentation.screen.kids.widget.AssociatedDeviceView
import com.microsoft.clarity.args.HasArgs
import com.microsoft.clarity.extensions.setVisible
import com.microsoft.clarity.ke.b
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.parcelize.Parcelize

/** The devices screen's arguments: the audiobook that a new family device starts sharing, when opened for one. */
@Parcelize
data class DevicesArgs(val initialSharedAudiobookId: String?) : Parcelable

/**
 * The kids and family devices screen: for each kind its header with the add button and a row per device (name,
 * status, the code while it has one, sharing the activation link and a new code while it waits for activation).
 */
class DevicesFragment : Fragment(R.layout.fragment_devices), HasArgs<DevicesArgs>, DevicesView {

    /** Fills the screen's presenter. */
    interface Injector {
        fun inject(fragment: DevicesFragment)
    }

    lateinit var presenter: DevicesPresenter

    /**
     * Cleared, never disposed, so the same container keeps taking subscriptions after the view is
     * recreated.
     */
    private val clicks = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        com.microsoft.clarity.xo.b.a(requireContext(), Injector::class.java).inject(this)
        // The presenter is attached before load so the first result has a view, and every new view
        // loads again.
        presenter.attachView(this)
        presenter.load()
    }

    override fun onDestroyView() {
        clicks.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setDevices(devices: ApiAssociatedDevices) {
        // With no view there is nothing to fill; a fresh list also hides any earlier error.
        val list = view?.findViewById<LinearLayout>(R.id.devices_list) ?: return
        requireView().findViewById<TextView>(R.id.devices_error).setVisible(false)
        // The old rows' subscriptions are dropped before their views are removed and the new rows
        // added.
        clicks.clear()
        list.removeAllViews()
        listOf(b.KIDS to devices.kids, b.FAMILY to devices.family).forEach { (kind, items) ->
            list.addView(AddKidsOrFamilyHeaderView(requireContext()).apply {
                kidsOrFamily = kind
                clicks.add(getAddButtonClicks().subscribe { askName(kind) })
            })
            items.forEach { list.addView(row(kind, it)) }
        }
    }

    private fun row(kind: b, device: ApiAssociatedDevice) = AssociatedDeviceView(requireContext()).apply {
        // Any status other than the exact string pending counts as active.
        val pending = device.status == STATUS_PENDING
        kidsOrFamily = kind
        name = device.name
        status = getString(if (pending) R.string.kids_device_pending else R.string.kids_device_active)
        code = device.code
        // Sharing needs both the pending status and an activation URL; only a pending kids device
        // offers a new code.
        shareUrlVisible = pending && device.activation_url != null
        regenerateCodeVisible = pending && kind == b.KIDS
        clicks.add(getRemoveClicks().subscribe { presenter.remove(kind, device) })
        clicks.add(getRegenerateCodeClicks().subscribe { presenter.regenerateCode(device) })
        clicks.add(getShareUrlClicks().subscribe {
            // The activation link is offered as plain text through a chooser.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, device.activation_url), getString(R.string.kids_device_share)))
        })
        // Tapping the code copies it with the device name as the clip label, then confirms with a
        // toast.
        clicks.add(getCodeRootClicks().subscribe {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(device.name, device.code))
            Toast.makeText(requireContext(), R.string.kids_device_code_copied, Toast.LENGTH_SHORT).show()
        })
    }

    /** Asks for the new device's name, then adds it. */
    private fun askName(kind: b) {
        val input = EditText(requireContext()).apply { id = R.id.devices_name_input; setHint(R.string.kids_device_name) }
        // A blank or spaces-only name sends nothing. The screen's initial audiobook id is passed
        // for either kind, but the presenter uses it only for family devices.
        AlertDialog.Builder(requireContext()).setTitle(kind.addHeaderButtonLabelResId).setView(input)
            .setPositiveButton(R.string.kids_device_add) { _, _ ->
                input.text.toString().trim().takeIf { it.isNotEmpty() }
                    ?.let { presenter.add(kind, it, getSavedArgs()?.initialSharedAudiobookId) }
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Stays visible until the next setDevices hides it.
     */
    override fun showError(message: String) {
        view?.findViewById<TextView>(R.id.devices_error)?.apply { text = message; setVisible(true) }
    }

    private companion object {
        const val STATUS_PENDING = "pending"
    }
}
