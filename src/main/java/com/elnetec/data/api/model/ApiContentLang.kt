/*
 * Plain holder pairing a native name with a code, not a HAL resource.
 */
package com.elnetec.data.api.model

class ApiContentLang(
    native_name: String = "",
    code: String = ""
) {
    var native_name: String = native_name
    var code: String = code
}
