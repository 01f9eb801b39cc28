package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.datamodel.ImageResult

class SD35ScreenEditorLayoutItemContentType(

  private val items: List<ImageResult>) : Function1<Int, Any?> {

  // Items have no content type; the lookup only checks the index.
  override fun invoke(index : Int) : Any? {
    // An out-of-range index throws here, even though null is returned.
    items[index]
    return null
  }

}
