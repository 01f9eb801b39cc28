package com.torrorix.aiartnew.db.promptrecord

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "prompt_record")
data class PromptRecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val prompt: String,
    val createTime: Long = System.currentTimeMillis()
)
