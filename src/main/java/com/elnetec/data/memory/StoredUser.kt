/*
 * Replaces every user row in the local database with the entity mapped from the given API user,
 * then reads that stored row back.
 */
package com.elnetec.data.memory

import com.elnetec.data.api.mapper.toEntity
import com.elnetec.data.api.model.ApiUser
import com.elnetec.data.memory.entity.User
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select

/**
 * Stores [user] as the one stored user, the signed-in account's (the rows of accounts signed in before go), and gives it
 * back as the database holds it.
 */
fun storeUser(user: ApiUser): User {
    (select from User::class).s().queryList().forEach { it.delete() }
    FlowManager.h(User::class.java).save(user.toEntity())
    // Because every earlier row was deleted first, this read-back can only meet the row just
    // saved; `!!` throws if nothing comes back.
    return (select from User::class).s().p()!!
}
