package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

class Text2VideoScreenPromptHistoryPickerItemContentType(
    private val contentType: (PromptRecordEntity) -> Any?,
    private val items: List<PromptRecordEntity>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index is used directly on items, so it must be within range for the list.
        return contentType(items[index])
    }
}
