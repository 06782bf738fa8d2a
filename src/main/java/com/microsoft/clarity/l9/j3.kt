package com.microsoft.clarity.l9

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/**
 * Binding of an associated device's row `view_associated_device`: [b_4] avatar, [e] the code's block with its text [f],
 * [h] name, [i] regenerate code, [j] remove, [l] share URL, [m] status.
 */
class j3 private constructor(
    private val root: View,
    val b_4: ImageView,
    val e: View,
    val f: TextView,
    val h: TextView,
    val i: View,
    val j: View,
    val l: View,
    val m: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun a(view: View) = j3(
            view, view.findViewById(R.id.device_avatar), view.findViewById(R.id.device_code_root), view.findViewById(R.id.device_code),
            view.findViewById(R.id.device_name), view.findViewById(R.id.device_regenerate), view.findViewById(R.id.device_remove),
            view.findViewById(R.id.device_share), view.findViewById(R.id.device_status),
        )
    }
}
