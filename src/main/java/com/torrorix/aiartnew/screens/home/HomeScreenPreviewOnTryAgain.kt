package com.torrorix.aiartnew.screens.home


/**
 * No-op try-again handler for previews. Nothing is retried.
 */
internal object HomeScreenPreviewOnTryAgain: Function0<Unit> {
    override fun invoke() {
    }
}
