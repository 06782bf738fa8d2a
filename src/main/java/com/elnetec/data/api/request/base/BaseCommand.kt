package com.elnetec.data.api.request.base

/**
 * A command posted to the API's command endpoint. [name] goes in the body as "name", beside the
 * command's own fields, and tells the server what to do.
 */
open class BaseCommand(val name: String)
