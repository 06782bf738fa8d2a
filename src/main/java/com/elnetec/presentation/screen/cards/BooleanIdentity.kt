/*
 * Returns its Boolean unchanged, letting filter keep only true values.
 */
package com.elnetec.presentation.screen.cards

internal object BooleanIdentity : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean) = it
}
