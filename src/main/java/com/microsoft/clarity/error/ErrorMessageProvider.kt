package com.microsoft.clarity.error

/** Turns errors into messages for the user. */
interface ErrorMessageProvider
