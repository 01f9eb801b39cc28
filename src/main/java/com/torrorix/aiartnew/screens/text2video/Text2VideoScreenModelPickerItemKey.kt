package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.network.response.ConfigResponse

class Text2VideoScreenModelPickerItemKey(
    private val key: (ConfigResponse.Model) -> Any,
    private val items: List<ConfigResponse.Model>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Lazy grid keys must be unique, so key must not give two models the same value.
        return key(items[index])
    }
}
