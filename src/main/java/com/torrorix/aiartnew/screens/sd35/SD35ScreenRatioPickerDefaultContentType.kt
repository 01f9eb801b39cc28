package com.torrorix.aiartnew.screens.sd35

// Default content type for every ratio item.
object SD35ScreenRatioPickerDefaultContentType : Function1<Any?, Nothing?> {
    /**
     * Returns null for any item, so every ratio tile shares one content type.
     */
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
