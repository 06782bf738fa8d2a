package com.microsoft.clarity.qc

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.microsoft.clarity.args.HasArgs

/** A fragment that is handed its arguments [A] in its arguments bundle (see [HasArgs]). */
abstract class c<A : Parcelable> : Fragment(), HasArgs<A>
