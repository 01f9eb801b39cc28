package com.torrorix.aiartnew.screens.imagepicker

/**
 * Maps a grid index to the key of the item at that index. The index must be within items.
 */
class ImagePickerScreenImagePickerLayoutItemKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
