package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.datamodel.MainMenuItem

/**
 * No-op menu click handler for previews. The menu item is ignored.
 */
internal object HomeScreenPreviewOnMenuClick: Function1<MainMenuItem, Unit> {
    override fun invoke(menuItem: MainMenuItem) {
    }
}
