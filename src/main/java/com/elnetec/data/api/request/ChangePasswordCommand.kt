/*
 * new_password comes first, so positional calls must pass the new password before the old one.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ChangePasswordCommand(val new_password: String, val old_password: String) : BaseCommand("ChangePassword")
