package com.torrorix.aiartnew.screens.sd35

// Default content type for every prompt history item.
object SD35ScreenPromptHistoryPickerInvokeInlinedItemsDefaultClosure2x1 : Function1<Any?, Nothing?> {
    override operator fun invoke(it: Any?): Nothing? {
        return null
    }
}
