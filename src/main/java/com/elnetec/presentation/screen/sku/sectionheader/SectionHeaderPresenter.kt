/*
 * Keeps the latest args so that the sort tap and the choice can use them; both act only when the
 * args carry a sort request id.
 */
package com.elnetec.presentation.screen.sku.sectionheader

import com.elnetec.data.memory.entity.enums.SortType
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a section header: shows its args; a sort tap offers the orders, and a choice is reported to the requester. */
class SectionHeaderPresenter(sp: SchedulersProvider, private val sortTypeChosen: com.microsoft.clarity.o9.a.u) :
    com.microsoft.clarity.nm.d<SectionHeaderView>(sp) {

    private var args: com.microsoft.clarity.qg.a? = null

    fun showArgs(view: SectionHeaderView, args: com.microsoft.clarity.qg.a?) {
        this.args = args
        view.setData(args)
    }

    /** Offers the orders, while the list can be sorted. */
    fun onSortClicked() {
        val args = args ?: return
        // A header may show an order yet ignore taps when it has no request id.
        if (args.chooseSortReqId != null) dispatch { it.showSortChooser(args.sortType) }
    }

    fun onSortChosen(sortType: SortType) {
        // The choice is posted together with that id.
        args?.chooseSortReqId?.let { sortTypeChosen.post(com.microsoft.clarity.o9.a.u.Data(sortType, it)) }
    }
}
