package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default delete callback. It ignores the record and calls notOverrideWarning.
 */
internal object FluxScreenParamDefaultOnDeletePromptHistoryItemClick : (PromptRecordEntity) -> Unit {
  override fun invoke(it: PromptRecordEntity): Unit = notOverrideWarning()
}
