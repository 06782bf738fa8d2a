/*
 * Gives minimum supported and current app versions as strings, plus minimum SDK.
 */
package com.elnetec.data.api.model

class ApiAppConfigAndroidVersion(
    var min_supported: String = "",
    var current: String = "",
    var min_sdk: Int = 0
)
