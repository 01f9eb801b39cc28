package com.torrorix.aiartnew.screens.sd35

import com.torrorix.aiartnew.network.response.ConfigResponse

public class SD35ScreenModelPickerItemKey(

    private val key: (item : ConfigResponse.Model) -> Any,

    private val items: List<ConfigResponse.Model>) : Function1<Int, Any> {

  /**
   * Maps a grid index to its model's key. Keys must be unique in the grid.
   */
  override fun invoke(index : Int) : Any = key(items[index])

}
