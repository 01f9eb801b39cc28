package com.torrorix.aiartnew.screens.home


/**
 * No-op next-page loader for previews. No paging happens.
 */
internal object HomeScreenPreviewLoadNextPage: Function0<Unit> {
    override fun invoke() {
    }
}
