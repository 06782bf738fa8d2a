/*
 * The command name is "ChangePreferredLanguages", and because languages is a Set, duplicate
 * entries collapse to one.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ChangePreferredLangsCommand(val languages: Set<String>) : BaseCommand("ChangePreferredLanguages")
