/*
 * Exposes the form's submit enablement and top margin as streams of Boolean and Int values.
 */
package com.microsoft.clarity.presenter

import com.microsoft.clarity.nm.f
import io.reactivex.rxjava3.core.Observable

/** The credentials form as its presenter sees it: whether it may be submitted, and its top margins. */
interface CredentialsView : f {
    val submitEnabledStream: Observable<Boolean>
    val topMarginsStream: Observable<Int>
}
