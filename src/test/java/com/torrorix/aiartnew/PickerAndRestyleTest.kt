package com.torrorix.aiartnew

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.test.core.app.ApplicationProvider
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.WorkType
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * Uses its own MediaStore provider, filled with two generated photos, so the picker, face
 * detection and Restyle run on known images.
 */
class PickerAndRestyleTest : AppTest() {

    // MediaStore of this device: the photos the test puts there, newest first
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Selection, arguments and sort are ignored, and only the DATA column is filled, so rows
         * always come in the order of photos.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { photos.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes are not kept: insert gives null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun photo(name: String, draw: (Canvas) -> Unit): String {
        // A 600x800 JPEG at quality 95 in filesDir. The path is returned because the fake
        // MediaStore hands out paths in DATA.
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val file = File(context.filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }

    @Before
    fun putPhotosInMediaStore() {
        photos = listOf(
            photo("portrait.jpg") {
                // Photo 0 is a dark background with a skin-coloured oval, which the flux test
                // relies on being detected as a face. Photo 1, plain sky, must give the
                // detect-face error.
                it.drawColor(Color.rgb(20, 30, 60))
                it.drawOval(200f, 200f, 400f, 460f, Paint().apply { color = Color.rgb(224, 172, 105) })
            },
            photo("sky.jpg") { it.drawColor(Color.rgb(40, 90, 220)) },
        )
        // "media" is the MediaStore authority, so the app's queries reach FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // Granted for every test; the permission test denies it again before launch.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    // the picker's photo tiles, in MediaStore order
    private fun photoTiles() = compose.onAllNodes(unlabeledButton).fetchSemanticsNodes().filter { it.boundsInRoot.top > 60 }

    private fun pickPhoto(index: Int) {
        // Waits for every tile, so the index points into a complete list.
        waitUntil("the photos") { photoTiles().size == photos.size }
        val id = photoTiles()[index].id
        // Matched by node id, because the fetched tiles are only snapshots.
        click(compose.onNode(SemanticsMatcher("photo $index") { it.id == id }))
    }

    // the tiles in Restyle's result row
    private fun resultTiles() =
        compose.onAllNodes(unlabeledButton and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))).fetchSemanticsNodes().size

    @Test
    fun facesOfAPickedPhotoGoToFluxAndTheGenerationUsesTheUploadedFace() {
        launch()
        click(text(string(R.string.menu_flux)))
        topUp(100)
        click(description(string(R.string.add_a_face)))
        click(text(string(R.string.import_word)))
        pickPhoto(0)
        typePrompt("a knight")
        click(description(string(R.string.generate)))
        waitUntil("the face generation") { generateRequests.isNotEmpty() }
        val request = generateRequests.single()
        assertEquals(WorkType.Text2ImageFluxWithFace.workTypeName, request["work_type"])
        // The picked face is uploaded exactly once, and the generation uses the uploaded URL.
        assertEquals(1, requests.count { it == "POST /upload_image" })
        assertEquals(true, (request["image_prompt_url"] as String).startsWith(backend.baseUrl + "files/upload"))
        waitUntil("the charge") { account.diamonds == 100 - WorkType.Text2ImageFluxWithFace.diamondRequired }
    }

    @Test
    fun aPhotoWithoutAFaceShowsTheDetectError() {
        launch()
        click(text(string(R.string.menu_flux)))
        click(description(string(R.string.add_a_face)))
        click(text(string(R.string.import_word)))
        pickPhoto(1)
        text(string(R.string.detect_face_error))
    }

    @Test
    fun aPermissionGrantedAfterTheActivityIsRecreatedLoadsThePhotos() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Denied first, so opening the picker has to ask for the permission.
        app.denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        launch()
        click(text(string(R.string.menu_flux)))
        click(description(string(R.string.add_a_face)))
        click(text(string(R.string.import_word)))
        fun permissionRequest(): ShadowActivity.PermissionsRequest? {
            var request: ShadowActivity.PermissionsRequest? = null
            scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
            return request
        }
        waitUntil("the permission request") { permissionRequest() != null }
        // After recreation the new activity must ask again; the result below goes to its request
        // code.
        scenario.recreate()
        waitUntil("the recreated activity's request") { permissionRequest() != null }
        val request = permissionRequest()!!
        app.grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        scenario.onActivity {
            // The result is handed to the recreated activity by hand, with every permission
            // granted.
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        waitUntil("the photos") { photoTiles().size == photos.size }
    }

    @Test
    fun restyleUploadsThePickedPhotoOnceAndCharges() {
        launch()
        click(text(string(R.string.menu_restyle)))
        topUp(100)
        // the bottom bar: pick a photo, the model, Generate
        text(string(R.string.generate))
        click(description(string(R.string.page_title_image_picker)))
        pickPhoto(1)
        // the picked photo stands once in the result row, also after a trip through the model picker
        text(string(R.string.generate))
        // The only unlabelled button beside Generate opens the model picker.
        click(unlabeledButtonsBeside(string(R.string.generate)).single())
        click(text("Cartoon"))
        // Coming back from the model picker must not add the picked photo a second time.
        assertEquals(1, resultTiles())
        click(text(string(R.string.generate)))
        waitUntil("the restyle") { generateRequests.size == 1 && account.diamonds == 100 - WorkType.Restyle.diamondRequired }
        val request = generateRequests.single()
        assertEquals(WorkType.Restyle.workTypeName, request["work_type"])
        waitUntil("the result download") { requests.any { it.startsWith("GET /files/img_") } }
        val result = ImageIO.read(URL(backend.baseUrl + requests.last { it.startsWith("GET /files/img_") }.removePrefix("GET /")))
        // Alpha is masked off with 0xffffff, so only RGB is compared. The centre of the result
        // must differ from the sky colour of the input.
        assertNotEquals(Color.rgb(40, 90, 220) and 0xffffff, result.getRGB(result.width / 2, result.height / 2) and 0xffffff)

        waitUntil("the generate button") { showsText(string(R.string.generate)) }
        click(text(string(R.string.generate)))
        waitUntil("the second restyle") { generateRequests.size == 2 }
        // The second restyle reuses the first upload, so the upload count stays at 1.
        assertEquals(1, requests.count { it == "POST /upload_image" })
        // a second pick adds one tile (the second Generate added a result of its own)
        waitUntil("the generate button") { showsText(string(R.string.generate)) }
        val tiles = resultTiles()
        click(description(string(R.string.page_title_image_picker)))
        pickPhoto(0)
        // A new pick adds exactly one tile to whatever the row already holds.
        waitUntil("the second photo") { resultTiles() == tiles + 1 }
    }

    companion object {
        /**
         * Kept in the companion because Robolectric, not the test, creates FakeMediaStore. Reset
         * for each test in putPhotosInMediaStore.
         */
        var photos = listOf<String>()
    }
}
