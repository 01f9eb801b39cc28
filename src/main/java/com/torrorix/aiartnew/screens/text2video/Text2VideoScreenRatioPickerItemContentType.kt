package com.torrorix.aiartnew.screens.text2video

/** Maps a grid index to the content type of the item at that index. */
class Text2VideoScreenRatioPickerItemContentType (
    private val contentType: (Any?) -> Any?,
    private val items: Array<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // items holds Any?, so contentType must accept whatever the array stores.
        return contentType(items[index])
    }
}
