package com.torrorix.aiartnew

import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.datamodel.WorkType
import org.junit.Assert.assertEquals
import org.junit.Test

class FluxTest : AppTest() {

    private fun generateAPaperBoat() {
        launch()
        click(text(string(R.string.menu_flux)))
        topUp(100)
        typePrompt("a paper boat")
        click(description(string(R.string.generate)))
        waitUntil("the result") { showsDescription(WorkType.Scale4K.displayName) }
    }

    @Test
    fun aFluxPromptGeneratesWithAFluxModelAndCharges() {
        generateAPaperBoat()
        val request = generateRequests.single()
        assertEquals(listOf(WorkType.Text2ImageFlux.workTypeName, "flux_dev", Ratio.OneToOne.width),
            listOf(request["work_type"], request["model_name"], request["width"]))
        // The charge equals the work type's diamondRequired, taken from the 100 that were topped
        // up.
        assertEquals(100 - WorkType.Text2ImageFlux.diamondRequired, account.diamonds)
    }

    @Test
    fun anEditAfterTheOnlyResultIsReportedShowsTheErrorDialog() {
        generateAPaperBoat()
        click(description(string(R.string.prompt_editor_input)))
        click(description(string(R.string.report_nsfw)))
        click(text(string(R.string.ok)))
        typePrompt("make it blue")
        click(description(string(R.string.generate)))
        text(string(R.string.some_wrong))
        // After the only result is reported there is nothing to edit. The error shows without a
        // second generate request.
        assertEquals(1, generateRequests.size)
    }
}
