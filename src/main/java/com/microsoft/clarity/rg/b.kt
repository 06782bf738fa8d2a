package com.microsoft.clarity.rg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.microsoft.clarity.qc.b as PlayerArgs
import com.microsoft.clarity.qc.c

/** The sticky mini player of the main shell; what it plays comes with the player. */
class b : c<PlayerArgs>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
