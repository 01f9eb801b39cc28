package com.torrorix.aiartnew.screens.sd35

class SD35ScreenPromptHistoryPickerInvokeInlinedItemsDefaultClosure2x2(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override operator fun invoke(it: Int): Any {
        return key(items[it])
    }
}
