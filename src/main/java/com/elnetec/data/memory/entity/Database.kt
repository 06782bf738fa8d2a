/*
 * Defines the app's one local database and registers a model adapter for each of its thirty tables
 * when it is constructed; init builds an instance and hands it, with the context, to FlowManager.
 */
package com.elnetec.data.memory.entity

import android.content.Context
import com.microsoft.clarity.ao.b
import com.microsoft.clarity.ao.c
import com.raizlabs.android.dbflow.config.FlowManager

/**
 * The app's local database with all its tables (version 1, no migrations).
 */
class Database : b(NAME, VERSION) {
    init {
        // One holder is made per database and passed to every table that takes two constructor
        // arguments, so those tables share it.
        val holder = c()
        // Each entry is added once through addModelAdapter; a table not listed here gets no
        // adapter from this database.
        listOf(
            Attachment_Table(holder, this), AudioFile_Table(this), AudioFiles_Table(this),
            Audiobook_Table(holder, this), Author_Table(holder, this), Categories_Table(this),
            Category_Table(holder, this), ConsentState_Table(holder, this), Dash_Table(this),
            DownloadedMedia_Table(holder, this), DrmLicense_Table(this), ExpirableJson_Table(this),
            Favourite_Table(holder, this), Lector_Table(holder, this), Media_Table(holder, this),
            Pack_Product_Table(this), Pack_Table(holder, this), PlayProgress_Table(holder, this),
            PlaybackTime_Table(holder, this), ProductReview_Table(holder, this),
            Product_Table(holder, this), Publisher_Table(holder, this), RecentSearch_Table(holder, this),
            Token_Table(holder, this), User_Table(holder, this), Audiobook_Author_Table(this),
            Audiobook_Category_Table(this), Audiobook_Product_Table(this), Audiobook_Lector_Table(this),
            Audiobook_Publisher_Table(this)
        ).forEach { addModelAdapter(it) }
    }

    companion object {
        const val NAME = "Database"
        const val VERSION = 1

        /** Registers the database with FlowManager; the Application calls it when it starts. */
        @JvmStatic
        fun init(context: Context) = FlowManager.init(context, Database())
    }
}
