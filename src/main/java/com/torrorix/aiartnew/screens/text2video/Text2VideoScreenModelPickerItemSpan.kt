package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.torrorix.aiartnew.network.response.ConfigResponse

class Text2VideoScreenModelPickerItemSpan(
    private val span: LazyGridItemSpanScope.(ConfigResponse.Model) -> GridItemSpan,
    private val items: List<ConfigResponse.Model>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // with(scope) makes the grid's span scope the receiver of span, so span can read values
        // such as maxLineSpan while sizing this item.
        return with(scope) { span(items[index]) }
    }
}
