package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.torrorix.aiartnew.network.response.ConfigResponse

public class SD35ScreenModelPickerItemSpan(

  private val span: (LazyGridItemSpanScope, ConfigResponse.Model) -> GridItemSpan,

  private val items: List<ConfigResponse.Model>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

  /**
   * Maps a grid index to the span chosen for its model. The index must be within items.
   */
  override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index : Int) = 
      span(lazyGridItemSpanScope, items[index])

}
