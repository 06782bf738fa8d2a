package com.microsoft.clarity.ad

import android.content.Context
import android.util.AttributeSet
import com.microsoft.clarity.nm.d
import com.microsoft.clarity.nm.f

/** MVP view base of list rows and product-card parts; see [n]. */
abstract class e<V : f, P : d<V>>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    n<V, P>(context, attrs, defStyleAttr)
