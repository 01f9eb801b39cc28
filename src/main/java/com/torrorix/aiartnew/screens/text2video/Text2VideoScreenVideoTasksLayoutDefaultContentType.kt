package com.torrorix.aiartnew.screens.text2video

/**
 * 默认的内容类型：无
 */
object Text2VideoScreenVideoTasksLayoutDefaultContentType : (Any?) -> Nothing? {
    /**
     * A null content type puts every item in one shared reuse pool.
     */
    override fun invoke(it: Any?): Nothing? = null
}
