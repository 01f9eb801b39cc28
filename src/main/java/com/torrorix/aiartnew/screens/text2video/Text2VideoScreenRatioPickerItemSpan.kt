package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the item at that index. */
class Text2VideoScreenRatioPickerItemSpan (
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: Array<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * index must be below items.size, or the array lookup throws ArrayIndexOutOfBoundsException.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
