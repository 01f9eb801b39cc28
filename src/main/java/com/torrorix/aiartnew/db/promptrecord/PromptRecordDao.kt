package com.torrorix.aiartnew.db.promptrecord

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PromptRecordDao {
    @Query("SELECT * FROM prompt_record ORDER BY id DESC")
    fun getPromptRecordListLive(): LiveData<List<PromptRecordEntity>>

    @Query("SELECT * FROM prompt_record ORDER BY id DESC")
    suspend fun getPromptRecordList(): List<PromptRecordEntity>

    @Insert
    suspend fun addPromptRecord(promptRecordEntity: PromptRecordEntity)

    /**
     * Rows are matched by primary key; the other fields are ignored.
     */
    @Delete
    suspend fun deletePromptRecord(promptRecordEntity: PromptRecordEntity)
}
