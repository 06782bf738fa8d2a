package com.microsoft.clarity.ad

import android.content.Context
import android.util.AttributeSet
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.nm.f

/** MVP view base of action buttons and section headers; see [n]. */
abstract class s<V : f, P : d<V>>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    n<V, P>(context, attrs, defStyleAttr)
