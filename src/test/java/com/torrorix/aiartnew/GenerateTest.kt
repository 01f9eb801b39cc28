package com.torrorix.aiartnew

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.datamodel.WorkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.net.URL
import javax.imageio.ImageIO

/**
 * Each test drives the Generate screen against the shared test backend and checks both the
 * requests it sent and the account's diamond balance.
 */
class GenerateTest : AppTest() {

    private fun openGenerate(diamonds: Int) {
        launch()
        click(text(string(R.string.menu_generate)))
        // With 0 no top-up runs, so the out-of-diamonds test keeps the account's starting balance,
        // which it expects to be 0.
        if (diamonds > 0) topUp(diamonds)
    }

    private fun generate(prompt: String) {
        typePrompt(prompt)
        click(description(string(R.string.generate)))
    }

    /**
     * The Scale 4K button marks that a result is on screen; waits for a result use it.
     */
    private fun resultShown() = showsDescription(WorkType.Scale4K.displayName)

    @Test
    fun promptGeneratesAnImageAtTheRatioSizeAndChargesTheBalance() {
        openGenerate(100)
        // The ratio button is labelled with the current ratio, 1:1 at first; tapping it opens the
        // list where 16:9 is picked.
        click(description(string(Ratio.OneToOne.title)))
        click(text(string(Ratio.SixteenToNine.title)))
        generate("a red fox in the snow")
        waitUntil("the result") { resultShown() }
        val request = generateRequests.single()
        assertEquals(listOf("text2image", Ratio.SixteenToNine.width, Ratio.SixteenToNine.height, "a red fox in the snow"),
            listOf(request["work_type"], request["width"], request["height"], request["prompt"]))
        // Only the text-to-image price is taken from the 100 topped up.
        assertEquals(100 - WorkType.Text2Image.diamondRequired, account.diamonds)
    }

    @Test
    fun withTooFewDiamondsTheDialogLeadsToDiamonds() {
        openGenerate(0)
        generate("a castle")
        text(string(R.string.out_of_diamond_get_more))
        click(text("Buy"))
        text(string(R.string.you_have_d_diamonds, 0))
        // With too few diamonds the dialog must stop the call before any generate request is sent.
        assertFalse(requests.contains("POST /generate"))
    }

    @Test
    fun scale4kAsksTheCostOnceThenAddsA4xImage() {
        openGenerate(100)
        generate("a lighthouse")
        waitUntil("the result") { resultShown() }
        click(description(WorkType.Scale4K.displayName))
        text(string(R.string.cost_prompt_message, WorkType.Scale4K.displayName, WorkType.Scale4K.diamondRequired))
        text(string(R.string.dont_show_again))
        // Ticking don't-show-again here is what lets the second 4K tap below go out without the
        // dialog.
        click(compose.onNode(isToggleable()))
        click(text(string(R.string.ok)))
        waitUntil("the 4K request") { generateRequests.size == 2 }
        assertEquals("scale_4k", generateRequests[1]["work_type"])
        // The 4K source is the generated image, given as a URL under the backend's files/ path.
        assertEquals(true, (generateRequests[1]["image_prompt_url"] as String).startsWith(backend.baseUrl + "files/"))
        waitUntil("the 4K charge") { account.diamonds == 100 - WorkType.Text2Image.diamondRequired - WorkType.Scale4K.diamondRequired }
        waitUntil("the 4K download") { requests.count { it.startsWith("GET /files/img_") } == 2 }
        val upscaled = ImageIO.read(URL(backend.baseUrl + requests.last { it.startsWith("GET /files/img_") }.removePrefix("GET /")))
        // No ratio was picked here, so the upscaled file must be 4 times the 1:1 size on each
        // side.
        assertEquals(listOf(4 * Ratio.OneToOne.width, 4 * Ratio.OneToOne.height), listOf(upscaled.width, upscaled.height))

        generate("a harbour")
        // resultShown() is already true from the first result, so the request count of 3 proves
        // the harbour prompt went out.
        waitUntil("the next result") { generateRequests.size == 3 && resultShown() }
        click(description(WorkType.Scale4K.displayName))
        waitUntil("the second 4K request without asking") { generateRequests.size == 4 }
        assertFalse(showsText(string(R.string.dont_show_again)))
    }

    @Test
    fun editorModeTurnsTheCurrentResultIntoANewOne() {
        openGenerate(100)
        generate("a red car")
        waitUntil("the result") { resultShown() }
        // The last image downloaded is the current result; the edit must send exactly this URL as
        // its source.
        val source = backend.baseUrl + requests.last { it.startsWith("GET /files/img_") }.removePrefix("GET /")
        click(description(string(R.string.prompt_editor_input)))
        generate("make it blue")
        waitUntil("the edit") { generateRequests.size == 2 }
        val edit = generateRequests[1]
        assertEquals(listOf(WorkType.IMGPix2Pix.workTypeName, "make it blue", source),
            listOf(edit["work_type"], edit["prompt"], edit["image_prompt_url"]))
        waitUntil("the edit's charge") { account.diamonds == 100 - WorkType.Text2Image.diamondRequired - WorkType.IMGPix2Pix.diamondRequired }
    }

    @Test
    fun historyListsPromptsAndDeletesOne() {
        openGenerate(100)
        generate("first prompt")
        waitUntil("first result") { resultShown() }
        generate("second prompt")
        waitUntil("second request") { generateRequests.size == 2 }
        typePrompt("")
        click(promptEditorButtons().onLast())
        text("first prompt")
        text("second prompt")
        // The first clickable node inside the "first prompt" row is taken as that row's delete
        // control.
        click(compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("first prompt"))).onFirst())
        waitUntil("the deleted prompt gone") { !showsText("first prompt") }
        text("second prompt")
    }

    @Test
    fun blocklistedWordsAndAnUnreachableBackendShowDialogs() {
        openGenerate(100)
        generate("a nude statue")
        text(string(R.string.nsfw_wrong))
        click(text(string(R.string.ok)))
        // A blocklisted prompt is refused before any charge.
        assertEquals(100, account.diamonds)

        // The backend is shared with the other tests, so it is restarted in finally even when the
        // dialog check fails.
        backend.stop()
        try {
            generate("a quiet harbour")
            text(string(R.string.some_wrong))
        } finally {
            backend.start()
        }
    }
}
