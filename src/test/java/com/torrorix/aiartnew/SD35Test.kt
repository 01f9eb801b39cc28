package com.torrorix.aiartnew

import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.activity.compose.setContent
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.Ratio
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.ui.theme.AIArtNewTheme
import org.junit.Assert.assertEquals
import org.junit.Test

// Home's menu has no SD 3.5 entry: the test opens the app's route `sd35` through the app's own NavHost
class SD35Test : AppTest() {

    /**
     * Home's menu has no SD 3.5 entry. The activity's content is replaced with the app's NavHost
     * so the test holds the NavController.
     */
    @Test
    fun aPromptOnTheSD35RouteGeneratesAtThePickedRatioAndCharges() {
        launch()
        // lateinit because the controller is assigned only once the composition runs.
        lateinit var navController: NavHostController
        scenario.onActivity {
            it.setContent {
                navController = rememberNavController()
                AIArtNewTheme { AIArtNavHost(navController) }
            }
        }
        // Waits for Home before navigating, so the controller has been created.
        text(string(R.string.menu_flux))
        // navigate runs inside onActivity, on the main thread.
        scenario.onActivity { navController.navigate(Screen.SD35.route) }
        text(string(R.string.page_title_sd35))
        topUp(100)

        click(description("Ratio"))
        // Every Ratio title must be offered in the list.
        Ratio.entries.forEach { text(string(it.title)) }
        click(text(string(Ratio.NineToSixteen.title)))
        typePrompt("a mountain lake")
        click(text(string(R.string.generate)))
        waitUntil("the generation") { generateRequests.isNotEmpty() }
        val request = generateRequests.single()
        assertEquals(listOf(WorkType.Text2ImageSD35.workTypeName, Ratio.NineToSixteen.width, Ratio.NineToSixteen.height),
            listOf(request["work_type"], request["width"], request["height"]))
        waitUntil("the charge") { account.diamonds == 100 - WorkType.Text2ImageSD35.diamondRequired }
    }
}
