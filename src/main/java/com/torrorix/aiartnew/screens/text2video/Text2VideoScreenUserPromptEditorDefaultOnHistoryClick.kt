package com.torrorix.aiartnew.screens.text2video

/**
 * 空操作
 */
internal object Text2VideoScreenUserPromptEditorDefaultOnHistoryClick : () -> Unit {
    /**
     * Empty body: a history click with this handler does nothing.
     */
    override fun invoke() {}
}
