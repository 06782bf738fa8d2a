package com.elnetec.data.memory.entity

import com.microsoft.clarity.lo.b

/**
 * A row of the join between a Pack and a Product it contains.
 */
class Pack_Product(
    @JvmField var product: Product? = null,
    @JvmField var pack: Pack? = null
) : b()
