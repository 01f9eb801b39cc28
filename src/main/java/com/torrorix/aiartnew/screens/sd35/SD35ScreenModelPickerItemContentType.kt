package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.network.response.ConfigResponse

class SD35ScreenModelPickerItemContentType(

  private val contentType: (item : ConfigResponse.Model) -> Any?,

  private val items: List<ConfigResponse.Model>) : Function1<Int, Any?> {

  /**
   * Maps a grid index to the content type of the model at that index.
   */
  override fun invoke(index : Int) : Any? =
      contentType(items[index])

}
