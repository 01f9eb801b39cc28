package com.torrorix.aiartnew.screens.restyle

// Default content type: none.
object RestyleScreenModelPickerInvokeInlinedItemsDefaultClosure2x1 : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
