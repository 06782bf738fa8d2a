/*
 * IOException subtype, so handlers that catch IOException also receive this case.
 */
package com.elnetec.domain.error.exception

import java.io.IOException

class OfflineModeException : IOException()
