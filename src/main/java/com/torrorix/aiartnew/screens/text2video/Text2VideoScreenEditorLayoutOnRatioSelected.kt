package com.torrorix.aiartnew.screens.text2video

import com.torrorix.aiartnew.datamodel.Text2VideoRatio

internal class Text2VideoScreenEditorLayoutOnRatioSelected(private val param: Text2VideoScreenParam) :
    (Text2VideoRatio) -> Unit {
    override fun invoke(ratio: Text2VideoRatio) {
        // Reads param.onRatioChange on every call instead of capturing it once, then forwards the
        // ratio unchanged.
        param.onRatioChange.invoke(ratio)
    }
}
