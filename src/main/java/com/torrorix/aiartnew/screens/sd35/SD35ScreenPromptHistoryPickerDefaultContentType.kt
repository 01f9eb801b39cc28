package com.torrorix.aiartnew.screens.sd35

// Default content type for every prompt history item.
object SD35ScreenPromptHistoryPickerDefaultContentType : Function1<Any?, Nothing?> {
    /**
     * Returns null for any item, so every history item shares one content type.
     */
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
