package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that position.
class FluxScreenRatioPickerItemSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: Array<Any?>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * Span depends on the item at index and the grid's span scope; index must lie within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index]) }
}
