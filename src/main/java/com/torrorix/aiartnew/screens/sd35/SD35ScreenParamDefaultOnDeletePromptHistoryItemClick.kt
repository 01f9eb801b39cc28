package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.screens.generation.notOverrideWarning

/**
 * Default delete callback. It ignores the record and only calls notOverrideWarning.
 */
internal object SD35ScreenParamDefaultOnDeletePromptHistoryItemClick : (PromptRecordEntity) -> Unit {
    override fun invoke(it: PromptRecordEntity) {
        notOverrideWarning()
    }
}
