package com.torrorix.aiartnew.screens.text2video

// Default content type: every item maps to null.
object Text2VideoScreenPromptHistoryPickerDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        // Because every prompt reports the same null type, the list can reuse any row's
        // composition for any other.
        return null
    }
}
