package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

/**
 * Has no fields of its own, only the "EnablePushMarketingConsent" command name.
 */
class EnablePushMarketingConsentCommand : BaseCommand("EnablePushMarketingConsent")
