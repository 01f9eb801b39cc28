package com.torrorix.aiartnew.screens.imagepicker

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrorix.aiart.R
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val IMAGE_PICKER_RETURN_TYPE_IMAGE = "image_picker_return_type_image"
const val IMAGE_PICKER_RETURN_TYPE_FACES = "image_picker_return_type_faces"

@Composable
fun ImagePickerScreen(
    viewModel: ImagePickerViewModel = hiltViewModel(),
    onImagePicked: (Bitmap) -> Unit,
    onFacesPicked: (List<Bitmap>) -> Unit,
    onNavBack: () -> Unit
) {

    // The Unit key runs the load once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.systemGalleryHelper.loadSystemPhotos()
    }

    // Clearing the flag on dismiss is what stops the dialog reappearing on the next recomposition.
    if (viewModel.showDetectFaceErrorDialog) {
        ErrorDialog(messageRes = R.string.detect_face_error) {
            viewModel.showDetectFaceErrorDialog = false
        }
    }

    // Jobs launched from this scope are cancelled when the screen leaves composition, so a pick
    // still in flight is dropped on back navigation.
    val coroutineScope = rememberCoroutineScope()

    // While processing, the grid leaves composition entirely, so no second pick can start until
    // the first one finishes.
    when (viewModel.isProcessing) {
        true -> {
            FullScreenLoadingView()
        }

        false -> ImagePickerLayout(
            ImagePickerParam(
                systemImages = viewModel.systemGalleryHelper.systemImages,
                onImagePicked = { imageUri ->
                    // the picked result is handed to navigation, which runs on the main thread
                    coroutineScope.launch(
                        Dispatchers.Main,
                        block = ImagePickerScreenOnImagePicked(
                            viewModel,
                            imageUri,
                            onFacesPicked,
                            onImagePicked
                        )
                    )
                },
                onNavBack = onNavBack
            )
        )
    }
}


@Composable
fun ImagePickerLayout(param: ImagePickerParam) {

    // Background is applied before the Scaffold padding, so the colour fills the area behind the
    // top bar while the grid is inset below it.
    Scaffold(
        topBar = {
            ImagePickerTopAppBar(param.onNavBack)
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(id = R.color.default_dark_primary_background)
                    )
                    .padding(padding)
            ) {
                // Three fixed columns: 8dp outer padding plus 4dp gaps, so each cell is (width -
                // 16dp - 8dp) / 3 wide.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.fillMaxSize(),
                    state = rememberLazyGridState(),
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    content = ImagePickerScreenImagePickerLayoutGridContent(param)
                )
            }
        }
    )
}

@Composable
fun FullScreenLoadingView() {

    // Fills the whole screen so the spinner replaces the grid rather than overlaying it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                colorResource(id = R.color.default_dark_transparent_background_50)
            )
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            color = colorResource(id = R.color.purple_200),
            strokeWidth = 2.dp,
            trackColor = colorResource(id = R.color.purple_200).copy(alpha = 0.3f),
            strokeCap = StrokeCap.Round
        )
    }
}
