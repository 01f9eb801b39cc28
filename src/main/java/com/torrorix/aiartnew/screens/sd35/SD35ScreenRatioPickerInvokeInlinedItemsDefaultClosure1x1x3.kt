package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SD35ScreenRatioPickerInvokeInlinedItemsDefaultClosure1x1x3(
    private val span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>,
    private val items: Array<Any>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override operator fun invoke(
        scope: LazyGridItemSpanScope,
        it: Int,
    ): GridItemSpan {
        return span(scope, items[it])
    }
}
