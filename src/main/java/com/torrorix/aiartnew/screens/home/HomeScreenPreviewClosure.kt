package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.datamodel.MainMenuItem

internal object HomeScreenPreviewClosure: Function1<MainMenuItem, Unit> {
    override fun invoke(it: MainMenuItem) {
    }
}
