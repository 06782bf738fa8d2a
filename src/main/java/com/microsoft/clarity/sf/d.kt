package com.microsoft.clarity.sf

import com.elnetec.data.memory.entity.Category
import com.microsoft.clarity.list.ListViewState
import com.microsoft.clarity.navigation.ActivityNavigator
import com.microsoft.clarity.scheduler.SchedulersProvider

/** Presenter of a single category tile: shows its args; a tap opens the category's product list. */
class d(schedulersProvider: SchedulersProvider, private val activityNavigator: ActivityNavigator) : com.microsoft.clarity.nm.d<e>(schedulersProvider) {

    fun onArgs(view: e, args: a?) = view.setData(args)

    fun onCategoryClicked(category: Category, name: String, link: String) {
        activityNavigator.openContainer(com.microsoft.clarity.ed.b.LIST, ListViewState(link, name))
    }
}
