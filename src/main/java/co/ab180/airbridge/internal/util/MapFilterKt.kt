/*
 * Copies only entries whose key is a K and whose value is a V into a new map that keeps insertion
 * order, and drops the rest.
 */
package co.ab180.airbridge.internal.util

internal inline fun <reified K, reified V> Map<*, *>.filterIsInstance(): Map<K, V> {
    val map = LinkedHashMap<K, V>()
    for (entry in entries) {
        val key = entry.key
        if (key is K) {
            val value = entry.value
            if (value is V) {
                map[key] = value
            }
        }
    }
    return map
}
