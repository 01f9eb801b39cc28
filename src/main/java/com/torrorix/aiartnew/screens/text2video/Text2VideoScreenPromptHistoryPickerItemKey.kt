package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

class Text2VideoScreenPromptHistoryPickerItemKey(
    private val key: (PromptRecordEntity) -> Any,
    private val items: List<PromptRecordEntity>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Lazy list keys must be unique, so key must not give two prompts the same value.
        return key(items[index])
    }
}
