package com.torrorix.aiartnew.screens.restyle

internal object RestyleViewModelOnGenerateButtonClickHexMD5Closure1x1x1 : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}
