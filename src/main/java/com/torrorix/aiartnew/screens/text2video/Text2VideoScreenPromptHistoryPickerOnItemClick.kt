package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

internal class Text2VideoScreenPromptHistoryPickerOnItemClick(
    private val onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    private val entity: PromptRecordEntity,
) : () -> Unit {
    override fun invoke() {
        // Passes the record captured when the row was built, not one looked up again at click
        // time.
        onPromptHistoryItemClick(entity)
    }
}
