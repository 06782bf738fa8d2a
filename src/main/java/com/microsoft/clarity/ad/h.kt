/*
 * View base for one piece of data: subclasses draw it in setData on top of the presenter lifecycle
 * of n.
 */
package com.microsoft.clarity.ad

import android.content.Context
import android.util.AttributeSet
import com.microsoft.clarity.nm.d

/** MVP view base of a view that shows one piece of data [M]; see [n]. */
abstract class h<V : com.microsoft.clarity.qm.d<M>, M, P : d<V>>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    n<V, P>(context, attrs, defStyleAttr) {

    abstract fun setData(data: M)
}
