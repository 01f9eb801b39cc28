package com.torrorix.aiartnew.screens.flux

// Default content type: every item has none.
object FluxScreenPromptHistoryPickerDefaultContentType : Function1<Any?, Nothing?> {
  /**
   * Ignores the item, so every row reports the same null content type.
   */
  override fun invoke(item: Any?): Nothing? = null
}
