package com.torrorix.aiartnew.screens.flux

// Default item key: no key for any item
object FluxScreenModelPickerInvokeInlinedItemsDefaultClosure2x1 : Function1<Any?, Nothing?> {
    override operator fun invoke(it: Any?): Nothing? = null
}
