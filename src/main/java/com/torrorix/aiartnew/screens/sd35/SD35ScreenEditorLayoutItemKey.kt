package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.ImageResult

class SD35ScreenEditorLayoutItemKey(

  private val key: (index : Int, item : ImageResult) -> Any,

  private val items: List<ImageResult>) : Function1<Int, Any> {

  /**
   * Keys come from both index and item and must be unique within the list.
   */
  override fun invoke(index : Int) : Any = key(index, items[index])

}
