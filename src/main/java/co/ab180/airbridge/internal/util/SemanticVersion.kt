/*
 * Holds a major.minor.patch version and compares versions part by part, starting with major.
 * Subclasses implement initialize, which may throw IOException.
 */
package co.ab180.airbridge.internal.util

import android.content.Context
import java.io.IOException

internal abstract class SemanticVersion(val major: Int, val minor: Int, val patch: Int) {
    @Throws(IOException::class)
    abstract fun initialize(context: Context)

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    /**
     * Returns the first nonzero difference, so 2.1.0 against 1.9.9 gives 1 and 1.2.3 against 1.2.5
     * gives -2; only the sign and zero carry meaning.
     */
    fun compareParts(major: Int, minor: Int, patch: Int): Int {
        val majorDiff = this.major - major
        if (majorDiff == 0) {
            val minorDiff = this.minor - minor
            return if (minorDiff == 0) {
                this.patch - patch
            } else minorDiff
        }
        return majorDiff
    }

    /**
     * As an operator, it lets versions be compared with <, > and the other comparison operators.
     */
    operator fun compareTo(other: SemanticVersion): Int {
        return compareParts(other.major, other.minor, other.patch)
    }
}
