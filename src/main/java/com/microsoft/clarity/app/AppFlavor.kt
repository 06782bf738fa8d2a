package com.microsoft.clarity.app

/** What differs between builds of the app, under the name the product card uses. */
typealias AppFlavor = com.microsoft.clarity.p8.b
