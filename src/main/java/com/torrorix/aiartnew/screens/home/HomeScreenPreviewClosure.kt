package com.torrorix.aiartnew.screens.home

import com.torrorix.aiartnew.datamodel.MainMenuItem
import kotlin.jvm.functions.Function1

internal object HomeScreenPreviewClosure: Function1<MainMenuItem, Unit> {
    override fun invoke(it: MainMenuItem) {
    }
}
