package com.microsoft.clarity.club

/** The club info under the name the product card uses. */
typealias ClubInfoProvider = com.microsoft.clarity.ba.b
