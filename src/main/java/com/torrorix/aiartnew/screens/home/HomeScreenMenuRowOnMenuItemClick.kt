package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.datamodel.MainMenuItem

// Clears the menu item's badge before forwarding the click.
internal class HomeScreenMenuRowOnMenuItemClick(val item: MainMenuItem, val onMenuClick:(MainMenuItem)->Unit) : () -> Unit {
    override fun invoke() {
        // The badge is cleared first, so onMenuClick already sees null badgeText.
        item.badgeText = null
        onMenuClick(item)
    }
}
