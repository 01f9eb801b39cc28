package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

/**
 * Click handler bound to one record. Each tap passes that record to the callback.
 */
internal class SD35ScreenPromptHistoryPickerOnItemClick(
    private val onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    private val entity: PromptRecordEntity) : Function0<Unit> {
  override fun invoke() {
    onPromptHistoryItemClick(entity)
  }
}
