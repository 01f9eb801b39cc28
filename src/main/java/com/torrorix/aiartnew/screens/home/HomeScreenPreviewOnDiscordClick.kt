package com.torrorix.aiartnew.screens.home


/**
 * No-op link click handler for previews. Invoking it has no effect.
 */
internal object HomeScreenPreviewOnDiscordClick: Function0<Unit> {
    override fun invoke() {
    }
}
