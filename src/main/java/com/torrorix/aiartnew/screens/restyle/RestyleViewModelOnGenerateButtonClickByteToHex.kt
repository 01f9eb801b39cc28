package com.torrorix.aiartnew.screens.restyle

internal object RestyleViewModelOnGenerateButtonClickByteToHex : (Byte) -> CharSequence {
    /**
     * Formats one byte as exactly two lowercase hex digits. For example, 10 gives "0a" and -1
     * gives "ff".
     */
    override fun invoke(value: Byte): CharSequence = "%02x".format(value)
}
