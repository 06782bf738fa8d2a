package com.microsoft.clarity.qf

import com.elnetec.presentation.screen.list.view.removeaccount.RemoveAccountLayout

/** Injects account removal rows. */
interface a {
    fun F(view: RemoveAccountLayout)
}
