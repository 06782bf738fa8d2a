/*
 * Loads, adds and removes the user's associated devices and reports the list or the error to
 * DevicesView. Every command goes through run, which turns its Completable into a Single so it can
 * use the same execute call, and reloads the list on success. Load and commands share showError,
 * and a reloaded list replaces the error on screen.
 */
package com.elnetec.presentation.screen.kids

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiAssociatedDevice
import com.elnetec.data.api.model.ApiAssociatedDevices
import com.elnetec.data.api.request.AddFamilyDeviceCommand
import com.elnetec.data.api.request.AddKidsDeviceCommand
import com.elnetec.data.api.request.RemoveFamilyDeviceCommand
import com.elnetec.data.api.request.RemoveKidsDeviceCommand
import com.microsoft.clarity.error.ErrorMessageProvider
import com.microsoft.clarity.error.serverMessage
import com.microsoft.clarity.ke.b
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.scheduler.SchedulersProvider
import io.reactivex.rxjava3.core.Completable

/** The devices screen as its presenter sees it. */
interface DevicesView : com.microsoft.clarity.nm.f {
    fun setDevices(devices: ApiAssociatedDevices)
    fun showError(message: String)
}

/**
 * Presenter of the kids and family devices screen: loads the user's devices (the user's associated-devices link), adds
 * and removes them, and gives a kid's pending device a new code by adding it again in its place; the list reloads after
 * each command, a refusal (such as a device limit) shows the server's message, and a success clears it.
 */
class DevicesPresenter(
    sp: SchedulersProvider,
    private val api: ApiService,
    private val errorMessageProvider: ErrorMessageProvider,
) : d<DevicesView>(sp) {

    /**
     * The user is fetched first because the devices' address comes from the user entity's
     * linkAssociatedDevices.
     */
    fun load() = applySchedulers(api.getUser().flatMap { api.getAssociatedDevices(it.toEntity().linkAssociatedDevices) })
        .execute("devices_load", { devices -> dispatch { it.setDevices(devices) } }, ::showError)

    /** Adds a device of [kind] named [name]; a family device starts sharing [audiobookId] when given. */
    fun add(kind: b, name: String, audiobookId: String?) = run(api.addDevice(
        if (kind == b.KIDS) AddKidsDeviceCommand(name) else AddFamilyDeviceCommand(name, audiobookId)
    ).ignoreElement())

    fun remove(kind: b, device: ApiAssociatedDevice) = run(removal(kind, device))

    /**
     * Always removes the device as a kids device, then adds one with the same name; the add runs
     * only after the removal succeeds, and a single reload follows both.
     */
    fun regenerateCode(device: ApiAssociatedDevice) =
        run(removal(b.KIDS, device).andThen(api.addDevice(AddKidsDeviceCommand(device.name)).ignoreElement()))

    /**
     * Picks the remove command by kind and sends the device's id.
     */
    private fun removal(kind: b, device: ApiAssociatedDevice) =
        api.send(if (kind == b.KIDS) RemoveKidsDeviceCommand(device.id) else RemoveFamilyDeviceCommand(device.id))

    private fun run(command: Completable) =
        applySchedulers(command.toSingleDefault(Unit)).execute("devices_command", { load() }, ::showError)

    private fun showError(error: Throwable) {
        // Converts the error to the server's message text before passing it to the view.
        val message = errorMessageProvider.serverMessage(error)
        dispatch { it.showError(message) }
    }
}
