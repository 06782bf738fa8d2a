package com.microsoft.clarity.lg

/** A row of the product card. */
sealed class b

/** An attachment card. */
data class c(val args: com.microsoft.clarity.ve.a) : b()

/** A browse-header row (the attachments or all reviews). */
data class d(val args: com.microsoft.clarity.ze.a) : b()

/** The cover (audiobook, pack or skeleton model). */
data class e(val args: com.microsoft.clarity.skucover.SkuModel) : b()

/** The details table. */
data class f(val args: com.microsoft.clarity.skudetails.SkuDetailsArgs) : b()

/** The loading footer: showing it loads the next page. */
object h : b()

/** Empty space of [heightDp]. */
data class i(val heightDp: Float) : b()

/** A pack's episode. */
data class j(val args: com.microsoft.clarity.pg.a) : b()

/** A product review. */
data class k(val args: com.microsoft.clarity.mf.a) : b()

/** A section header, with the sort order when it has one. */
data class l(val args: com.microsoft.clarity.qg.a) : b()

/** The tab changer of a pack (episodes / details). */
data class m(val args: com.microsoft.clarity.uf.a) : b()
