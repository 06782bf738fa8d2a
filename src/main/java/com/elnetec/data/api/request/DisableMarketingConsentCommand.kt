package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * Has no fields of its own, only the "DisableMarketingConsent" command name.
 */
class DisableMarketingConsentCommand : BaseCommand("DisableMarketingConsent")
