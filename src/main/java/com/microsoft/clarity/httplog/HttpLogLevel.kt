/*
 * Names the levels of detail an HTTP logger can use.
 */
package com.microsoft.clarity.httplog

enum class HttpLogLevel { All, Headers, Body, Info, None }
