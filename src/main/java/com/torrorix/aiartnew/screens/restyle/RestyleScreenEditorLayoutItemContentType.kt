package com.torrorix.aiartnew.screens.restyle

// Looks the item up by its index and yields no content type.
class RestyleScreenEditorLayoutItemContentType(private val items: List<*>) :
    Function1<Int, Any?> {
    /**
     * An out-of-range index still throws, even though the result is always null.
     */
    override fun invoke(index: Int) = null.also { items[index] }
}
