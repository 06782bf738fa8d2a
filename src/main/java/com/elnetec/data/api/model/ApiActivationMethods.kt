/*
 * Wraps a list of activation methods, empty unless filled in.
 */
package com.elnetec.data.api.model

class ApiActivationMethods(
    var methods: ArrayList<ApiActivationMethod> = arrayListOf()
)
