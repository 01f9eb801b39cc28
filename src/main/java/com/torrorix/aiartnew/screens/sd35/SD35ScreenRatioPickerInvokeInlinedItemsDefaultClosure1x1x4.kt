package com.torrorix.aiartnew.screens.sd35

class SD35ScreenRatioPickerInvokeInlinedItemsDefaultClosure1x1x4(
    private val contentType: Function1<Any, Any?>,
    private val items: Array<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
