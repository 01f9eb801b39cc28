package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.network.response.ConfigResponse

internal class Text2VideoScreenEditorLayoutOnModelChange(private val param: Text2VideoScreenParam) :
    (ConfigResponse.Model) -> Unit {
    override fun invoke(model: ConfigResponse.Model) {
        // Reads param.onModelChange on every call instead of capturing it once, then forwards the
        // model unchanged.
        param.onModelChange.invoke(model)
    }
}
