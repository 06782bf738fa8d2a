/*
 * Pairs an audiobook id with an email under the command name "ReportPurchaseIntent".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ReportPurchaseIntentCommand(val audiobook_id: String, val email: String) :
        BaseCommand("ReportPurchaseIntent")
