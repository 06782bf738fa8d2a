package com.microsoft.clarity.ad

import com.microsoft.clarity.base.AudiotekaViewModel

/** The screen view-model base under the name its callers use. */
typealias u<A, D> = AudiotekaViewModel<A, D>
