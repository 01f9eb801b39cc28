package com.torrorix.aiartnew.screens.flux

import com.torrorix.aiartnew.network.response.ConfigResponse

/**
 * Click handler that holds a fixed model and reports it to onModelChange.
 */
internal class FluxScreenModelPickerOnModelClick(
    private val onModelChange: (model: ConfigResponse.Model) -> Unit,
    private val model: ConfigResponse.Model
) : Function0<Unit> {
    override operator fun invoke() {
        onModelChange(model)
    }
}
