package com.torrorix.aiartnew.screens.flux

// Default content type: every item has none.
object FluxScreenRatioPickerInvokeInlinedItemsDefaultClosure1x1x1 : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? = null
}
