package com.microsoft.clarity.yg

import kotlin.reflect.KClass

/** Screen-name helper called under this name only. */
object g {

    /** The tracking name of a screen: its class's simple name. */
    fun screenName(screen: KClass<*>): String? = screen.simpleName
}
