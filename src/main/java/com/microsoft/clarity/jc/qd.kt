package com.microsoft.clarity.jc

/** Asks [kd] for the product [id]. */
data class qd(val id: String)
