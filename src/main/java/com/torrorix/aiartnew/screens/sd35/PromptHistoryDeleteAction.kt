package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

/**
 * Binds one entity to the delete callback, usable wherever a () -> Unit is expected.
 */
internal class PromptHistoryDeleteAction(
    private val onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    private val entity: PromptRecordEntity,
) : Function0<Unit> {
    override operator fun invoke() {
        deleteEntity()
    }

    private fun deleteEntity() {
        onDeletePromptHistoryItemClick(entity)
    }
}
