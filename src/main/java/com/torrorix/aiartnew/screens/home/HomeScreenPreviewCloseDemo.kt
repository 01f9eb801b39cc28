package com.torrorix.aiartnew.screens.home


/**
 * No-op close handler for previews. Invoking it has no effect.
 */
internal object HomeScreenPreviewCloseDemo: Function0<Unit> {
    override fun invoke() {
    }
}
