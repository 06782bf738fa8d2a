package com.microsoft.clarity.contributor

/** What a contributor did for a product. */
enum class ContributorRole { AUTHOR, LECTOR, PUBLISHER }
