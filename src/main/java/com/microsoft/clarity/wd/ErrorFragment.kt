/*
 * Builds an ErrorView in code and sets its text from the ErrorArgs in the fragment's arguments.
 */
package com.microsoft.clarity.wd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.elnetec.presentation.common.widget.ErrorView
import com.microsoft.clarity.args.HasArgs

/** The error screen: the message of its [ErrorArgs]. */
class ErrorFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ErrorView(inflater.context).apply {
            // Throws if the fragment has no arguments, or no ErrorArgs under HasArgs.ARGS_KEY.
            val args = BundleCompat.getParcelable(requireArguments(), HasArgs.ARGS_KEY, ErrorArgs::class.java)!!
            // A non-null custom message wins; otherwise the type's string resource is shown.
            setErrorText(args.customMessage ?: getString(args.type.messageResId))
        }
}
