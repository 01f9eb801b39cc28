package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.network.response.ConfigResponse

class Text2VideoScreenModelPickerItemContentType(
    private val contentType: (ConfigResponse.Model) -> Any?,
    private val items: List<ConfigResponse.Model>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The index is used directly on items, so it must be within range.
        return contentType(items[index])
    }
}
