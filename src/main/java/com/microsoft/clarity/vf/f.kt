package com.microsoft.clarity.vf

import com.elnetec.data.memory.entity.DeeplinkContext
import com.microsoft.clarity.ha.h
import com.microsoft.clarity.ka.c
import com.microsoft.clarity.navigation.FragmentNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider
import com.microsoft.clarity.sc.d
import io.reactivex.rxjava3.disposables.Disposable
import com.microsoft.clarity.ed.c as Status

/** The main shell's presenter: the tabs, the section each shows, the status, the deeplink the app opened with. */
class f(
    private val sp: SchedulersProvider,
    private val connectivity: c,
    private val fragmentNavigator: FragmentNavigator,
    private val deeplinkNavigator: h,
) : d<n>(sp) {

    private val sections = o.entries
    private var connection: Disposable? = null

    /** Sets up [view]; a first start shows the first section; [deeplink] is handed on. */
    fun A(view: n, restored: Boolean, deeplink: String?) {
        view.k1(sections)
        view.o1(true)
        view.K(false)
        if (!restored) {
            view.j0(true)
            view.selectTab(0)
            z(0)
        }
        connection?.dispose()
        connection = connectivity.d().observeOn(sp.ui()).subscribe { connected ->
            dispatch { it.c1(if (connected) null else Status.OFFLINE) }
        }
        deeplink?.let { view.o(DeeplinkContext(it)) }
    }

    /** Shows the section of the tab at [position]. */
    fun z(position: Int) {
        val section = sections[position]
        fragmentNavigator.showContent(section.type, section.args)
    }

    override fun detachView() {
        connection?.dispose()
        super.detachView()
    }

    /** Opens [deeplinkContext]'s deeplink. */
    fun y(deeplinkContext: DeeplinkContext) {
        deeplinkNavigator.a(deeplinkContext.deeplink, fromNotification = false)
    }
}
