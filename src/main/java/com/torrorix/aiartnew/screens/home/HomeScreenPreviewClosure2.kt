package com.torrorix.aiartnew.screens.home

import kotlin.jvm.functions.Function0

internal object HomeScreenPreviewClosure2: Function0<Unit> {
    override fun invoke() {
    }
}
