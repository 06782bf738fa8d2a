/*
 * Looks up the stored play progress of one audiobook by its id through a DBFlow select.
 */
package com.microsoft.clarity.store

import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.PlayProgress_Table
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/** The play progresses kept in the database. */
class PlayProgressStore {
    /** The progress of audiobook [audiobookId], if one is kept. */
    fun getById(audiobookId: String): Single<Optional<PlayProgress>> = Single.fromCallable {
        // fromCallable runs the query again on each subscription, on the thread it is subscribed
        // on. A missing row becomes an empty Optional, since an RxJava 3 Single cannot emit null.
        Optional.ofNullable((select from PlayProgress::class where (PlayProgress_Table.audiobookId eq audiobookId)).p())
    }
}
