package com.torrorix.aiartnew.screens.sd35

class SD35ScreenPromptHistoryPickerInvokeInlinedItemsDefaultClosure2x3(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
