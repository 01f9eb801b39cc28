package com.torrorix.aiartnew.screens.sd35

// Default content type for every ratio item.
object SD35ScreenRatioPickerInvokeInlinedItemsDefaultClosure1x1x1 : Function1<Any?, Nothing?> {
    override operator fun invoke(it: Any?): Nothing? {
        return null
    }
}
