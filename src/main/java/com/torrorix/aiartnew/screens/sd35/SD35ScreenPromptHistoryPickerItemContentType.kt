package com.torrorix.aiartnew.screens.sd35

/**
 * Maps a list index to the content type of the item at that index.
 */
class SD35ScreenPromptHistoryPickerItemContentType(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
