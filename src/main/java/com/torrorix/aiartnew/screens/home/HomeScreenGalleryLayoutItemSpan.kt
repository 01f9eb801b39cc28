package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

class HomeScreenGalleryLayoutItemSpan(
    private val span: (item: Any?) -> StaggeredGridItemSpan,
    private val items: List<Any?>
) : (Int) -> StaggeredGridItemSpan {
    /**
     * Span comes from the item at index; index must lie within items.
     */
    override fun invoke(index: Int): StaggeredGridItemSpan = span(items[index])
}
