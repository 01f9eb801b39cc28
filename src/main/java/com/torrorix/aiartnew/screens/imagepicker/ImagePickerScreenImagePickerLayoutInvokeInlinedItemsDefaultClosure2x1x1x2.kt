package com.torrorix.aiartnew.screens.imagepicker

class ImagePickerScreenImagePickerLayoutInvokeInlinedItemsDefaultClosure2x1x1x2(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
