package com.microsoft.clarity.qc

import com.microsoft.clarity.args.HasArgs

/** [HasArgs] under the name its callers use. */
typealias a<A> = HasArgs<A>
