package com.torrorix.aiartnew.screens.text2video

/**
 * 默认的内容类型：无
 */
object Text2VideoScreenVideoTasksLayoutInvokeInlinedItemsDefaultClosure1x1x1 : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
