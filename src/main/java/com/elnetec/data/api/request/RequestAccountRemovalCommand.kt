/*
 * Singleton with no fields, so only the name "RequestAccountRemoval" reaches BaseCommand.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

object RequestAccountRemovalCommand : BaseCommand("RequestAccountRemoval")
