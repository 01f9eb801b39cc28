package com.torrorix.aiartnew.screens.restyle

class RestyleScreenModelPickerItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * Maps a grid index to the content type of the item at that index.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
