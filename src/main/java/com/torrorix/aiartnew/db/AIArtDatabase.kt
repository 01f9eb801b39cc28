package com.torrorix.aiartnew.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torrorix.aiartnew.db.promptrecord.PromptRecordDao
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

/**
 * Changing PromptRecordEntity requires a version bump and a migration, or Room fails when the
 * database opens.
 */
@Database(entities = [PromptRecordEntity::class], version = 1, exportSchema = false)
abstract class AIArtDatabase : RoomDatabase() {
    abstract fun promptRecordDao(): PromptRecordDao
}
