package com.torrorix.aiartnew.screens.restyle

class RestyleScreenModelPickerInvokeInlinedItemsDefaultClosure2x4(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
