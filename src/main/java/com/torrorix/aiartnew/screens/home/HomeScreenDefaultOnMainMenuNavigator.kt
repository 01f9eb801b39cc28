package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.datamodel.MainMenuItem

// Default menu click handler that does nothing.
internal object HomeScreenDefaultOnMainMenuNavigator : (MainMenuItem) -> Unit {
    /**
     * Default menu handler; the clicked item is ignored.
     */
    override fun invoke(menuItem: MainMenuItem) {
    }
}
