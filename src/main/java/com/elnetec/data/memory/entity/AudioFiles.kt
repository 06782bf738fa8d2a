/*
 * Maps rows of the AudioFiles table to an audio container that implements MediaContainer. Scalar
 * fields and the converter-backed tocItems array are stored as columns, and fkMedia links a Media
 * row. Child AudioFile rows are fetched by a query on their fkAudioFiles_id. The durations and
 * media ids exposed to MediaContainer are all derived from that child list, so items should be
 * read only after id is set.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.converters.TocItemArrayConverter
import com.elnetec.data.memory.entity.protocol.MediaContainer
import com.microsoft.clarity.fb.x
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.ForeignKeyAction
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.microsoft.clarity.lo.b
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where

@Table(
    name = "AudioFiles",
    database = Database::class
)
/**
 * Rows stay when the referenced Media row is deleted: fkMedia is a plain reference.
 */
class AudioFiles(

    @PrimaryKey
    var id: String = "",

    var sizeInB: Long = 0L,

    @Column
    override var sampleDurationInMs: Int = 0,

    @Column(typeConverter = TocItemArrayConverter::class)
    var tocItems: Array<TocItem> = arrayOf(),

    @Column
    override var introStopsAtInMs: Int? = null,

    @Column
    override var outroStartsAtInMs: Int? = null,

    @ForeignKey(
        tableClass = Media::class,
        onDelete = ForeignKeyAction.NO_ACTION,
        stubbedRelationship = true
    )
    var fkMedia: Media? = null
) : b(), MediaContainer {

    // Audio files whose foreign key points at this container, loaded on first access
    var items: List<AudioFile>? by oneToMany {
        select from AudioFile::class where AudioFile_Table.fkAudioFiles_id.eq(id)
    }

    override val mediaContainerId: x by lazy {
        // Built from id once, on first read; a later change to id leaves it unchanged.
        com.microsoft.clarity.fb.b(id)
    }

    override val itemsDurationsInMs: List<Int> by lazy {
        // items!! throws if the child list is null. The result is cached on first read, so later
        // changes to items don't show up here.
        items!!.map {
            it.durationInMs.toInt()
        }
    }

    /**
     * Unlike the durations, this is recomputed on each call. It yields one id per child, in item
     * order, pairing audiobookId with this container's id and the child's id.
     */
    override fun getMediaIds(audiobookId: String): List<com.microsoft.clarity.fb.a> =
        items!!.map {
            com.microsoft.clarity.fb.a(audiobookId, id, it.id)
        }

    companion object {

        /**
         * Column names for building queries match the property names; fkMedia has no constant
         * here.
         */
        const val TABLE_NAME = "AudioFiles"
        const val ID = "id"
        const val SIZE_IN_B = "sizeInB"
        const val SAMPLE_DURATION_IN_MS = "sampleDurationInMs"
        const val TOC_ITEMS = "tocItems"
        const val INTRO_STOPS_AT_IN_MS = "introStopsAtInMs"
        const val OUTRO_STARTS_AT_IN_MS = "outroStartsAtInMs"
    }
}
