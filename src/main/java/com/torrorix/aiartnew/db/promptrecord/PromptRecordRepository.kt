package com.torrorix.aiartnew.db.promptrecord

import androidx.lifecycle.LiveData
import com.torrorix.aiartnew.db.AIArtDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@Singleton
class PromptRecordRepository @Inject constructor(private val db: AIArtDatabase) {

    /**
     * A getter, so every read blocks the calling thread and asks the DAO again.
     */
    val promptRecordListLive: LiveData<List<PromptRecordEntity>> get() = runBlocking { withContext(Dispatchers.IO) { db.promptRecordDao().getPromptRecordListLive() } }

    /**
     * Returns null when there are no records; the DAO's list order decides which record comes
     * first.
     */
    fun getLastPromptRecord(): PromptRecordEntity? = runBlocking { db.promptRecordDao().getPromptRecordList().firstOrNull() }

    fun addPromptRecord(prompt: String) {
        // Stored trimmed of surrounding whitespace.
        runBlocking { db.promptRecordDao().addPromptRecord(PromptRecordEntity(prompt = prompt.trim())) }
    }

    fun deletePromptRecord(promptRecordEntity: PromptRecordEntity) {
        runBlocking { db.promptRecordDao().deletePromptRecord(promptRecordEntity) }
    }
}
