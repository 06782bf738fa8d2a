/*
 * Wraps a list of ContentLang values, empty by default.
 */
package com.elnetec.data.memory.entity

import java.util.ArrayList

data class ContentLangs(
    var langs: List<ContentLang> = ArrayList(),
)
