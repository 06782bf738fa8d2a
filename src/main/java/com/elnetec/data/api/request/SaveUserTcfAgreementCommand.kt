/*
 * Carries a consent string, a consent date and an optional data-protection string under the name
 * "SaveUserTcfAgreement".
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class SaveUserTcfAgreementCommand(val consent_string: String, var wp_data_protection_string: String?, val consent_date: String) : BaseCommand("SaveUserTcfAgreement")
