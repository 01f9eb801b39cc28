package com.torrorix.aiartnew.screens.text2video

/** Maps a grid index to the key of the item at that index. */
class Text2VideoScreenRatioPickerItemKey (
    private val key: (Any?) -> Any,
    private val items: Array<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Lazy grid keys must be unique, so key must not give two array entries the same value.
        return key(items[index])
    }
}
