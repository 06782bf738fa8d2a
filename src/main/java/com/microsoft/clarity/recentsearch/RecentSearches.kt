package com.microsoft.clarity.recentsearch

import com.elnetec.data.memory.entity.RecentSearch
import com.jakewharton.rxrelay3.PublishRelay
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import io.reactivex.rxjava3.core.Observable
import java.util.Date

/** The user's recent searches, kept in the database table RecentSearch; [changes] tells of each change. */
class RecentSearches {
    private val changed = PublishRelay.create<Unit>()

    /** The searches, newest first. */
    fun all(): List<RecentSearch> = (select from RecentSearch::class).s().queryList().sortedByDescending { it.createdAt }

    /** Keeps [query] as the newest search. */
    fun add(query: String) {
        RecentSearch(query, createdAt = Date()).save()
        changed.accept(Unit)
    }

    fun remove(recentSearch: RecentSearch) {
        recentSearch.delete()
        changed.accept(Unit)
    }

    fun clear() {
        all().forEach { it.delete() }
        changed.accept(Unit)
    }

    fun changes(): Observable<Unit> = changed
}
