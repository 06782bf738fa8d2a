/*
 * Wraps a device row without casting its root and finds its eight children by id, in constructor
 * order. Id and field names differ: device_code_root is codeBlock, device_code is codeText,
 * device_regenerate is regenerateCode and device_share is shareUrl.
 */
package com.microsoft.clarity.l9

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elnetec.R

/** Binding of an associated device's row `view_associated_device`; [codeBlock] holds [codeText]. */
class j3 private constructor(
    private val root: View,
    val avatar: ImageView,
    val codeBlock: View,
    val codeText: TextView,
    val name: TextView,
    val regenerateCode: View,
    val remove: View,
    val shareUrl: View,
    val status: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = j3(
            view, view.findViewById(R.id.device_avatar), view.findViewById(R.id.device_code_root), view.findViewById(R.id.device_code),
            view.findViewById(R.id.device_name), view.findViewById(R.id.device_regenerate), view.findViewById(R.id.device_remove),
            view.findViewById(R.id.device_share), view.findViewById(R.id.device_status),
        )
    }
}
