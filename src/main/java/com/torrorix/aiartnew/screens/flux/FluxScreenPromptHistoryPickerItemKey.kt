package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity

// Maps an item index to the key of the item at that index.
class FluxScreenPromptHistoryPickerItemKey(
    private val key: (item: PromptRecordEntity) -> Any,
    private val items: List<PromptRecordEntity>
) : Function1<Int, Any> {
  /**
   * Keys come from the item rather than the index, so rows keep their state when the list is
   * reordered.
   */
  override fun invoke(index: Int): Any = key(items[index])
}
