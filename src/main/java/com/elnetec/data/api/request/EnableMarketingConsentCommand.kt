package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * Has no fields of its own, only the "EnableMarketingConsent" command name.
 */
class EnableMarketingConsentCommand : BaseCommand("EnableMarketingConsent")
