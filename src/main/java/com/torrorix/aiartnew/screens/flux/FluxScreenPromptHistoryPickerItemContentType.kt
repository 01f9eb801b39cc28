package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

// Maps an item index to the content type of the item at that index.
class FluxScreenPromptHistoryPickerItemContentType(
    private val contentType: (item: PromptRecordEntity) -> Any?,
    private val items: List<PromptRecordEntity>
) : Function1<Int, Any?> {
  /**
   * Asks contentType about the item at index; index must lie within items.
   */
  override fun invoke(index: Int): Any? = contentType(items[index])
}
