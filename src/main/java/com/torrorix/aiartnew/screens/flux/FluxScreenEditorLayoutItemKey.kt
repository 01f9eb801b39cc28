package com.torrorix.aiartnew.screens.flux

/**
 * Adapts an (index, item) key function to the index-only form the list takes.
 */
class FluxScreenEditorLayoutItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
