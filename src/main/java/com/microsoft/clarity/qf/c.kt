/*
 * Presenter for the account removal row: it passes its args straight to the view and runs the
 * removal request.
 */
package com.microsoft.clarity.qf

import com.elnetec.data.api.ApiService
import com.elnetec.data.api.request.RequestAccountRemovalCommand
import com.microsoft.clarity.scheduler.SchedulersProvider

/**
 * Presenter of the account removal: [onArgs] shows its args; [removeAccount] sends the removal request, showing it under way
 * until the server answers, and the failure when it does not take it.
 */
class c(schedulersProvider: SchedulersProvider, private val api: ApiService) : com.microsoft.clarity.nm.d<d>(schedulersProvider) {

    fun onArgs(view: d, args: e?) = view.setData(args)

    fun removeAccount(args: e) {
        // Shown at once, before the request starts, and clears any earlier failure.
        dispatch { it.setData(args.copy(hasErrors = false, inProgress = true)) }
        // Both outcomes copy the original args, so only the two flags ever differ from what was
        // passed in.
        applySchedulers(api.send(RequestAccountRemovalCommand).toSingleDefault(Unit)).execute(
            "remove_account",
            { dispatch { it.setData(args.copy(hasErrors = false, inProgress = false)) } },
            { dispatch { it.setData(args.copy(hasErrors = true, inProgress = false)) } },
        )
    }
}
