/*
 * Wraps a single firebase_id under the command name "UpdateFirebaseId".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class UpdateFirebaseIdCommand(val firebase_id: String) : BaseCommand("UpdateFirebaseId")
