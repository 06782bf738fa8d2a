/*
 * Activation methods, each with its JSON label and whether it needs a non-anonymous user.
 */
package com.elnetec.data.memory.entity.enums

enum class ActivationMethodType(val jsonLabel: String, val nonAnonymousUserOnly: Boolean) {
    CREDIT_CARD("credit_card", true),
    PAYPAL("paypal", true),
    PLAY("play", false),
    GOOGLE_PLAY("google_play", true),
    EXTERNAL("external", true);

    companion object {
        /**
         * Unknown labels fall back to EXTERNAL instead of null.
         */
        fun fromLabel(jsonLabel: String) =
            values().firstOrNull { it.jsonLabel == jsonLabel } ?: EXTERNAL
    }
}
