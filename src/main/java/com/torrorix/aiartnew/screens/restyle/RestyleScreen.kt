package com.torrorix.aiartnew.screens.restyle

import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.WorkType
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.network.response.ConfigResponse
import com.torrorix.aiartnew.screens.dialog.CostPromptDialog
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.dialog.GetDiamondDialog
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiartnew.ui.theme.H500Text
import com.torrorix.aiartnew.util.AnalyticsUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun RestyleScreen(
    viewModel: RestyleViewModel = hiltViewModel(),
    pickedImage: Bitmap? = null,
    navigateToDiamond: () -> Unit,
    navigateBack: () -> Unit,
    navigateToImagePicker: () -> Unit
) {
    // Keyed on Unit, so the screen event is logged once each time the screen enters composition,
    // not on recomposition.
    LaunchedEffect(key1 = Unit) {
        AnalyticsUtil.logEvent(event = AIArtEvent.RestyleScreenEvent())
    }
    // a picked photo is added once per pick, not on every recomposition
    LaunchedEffect(pickedImage) {
        pickedImage?.let {
            viewModel.addNewLocalImage(it)
        }
    }
    // Back is intercepted only while backEnabled. It closes the pickers instead of leaving the
    // screen.
    BackHandler(enabled = viewModel.backEnabled) {
        viewModel.resetPickers()
    }
    if (viewModel.showErrorDialog) {
        ErrorDialog {
            viewModel.showErrorDialog = false
        }
    }
    if (viewModel.showGetDiamondDialog) {
        // Hides the dialog before navigating so it is not showing when the user comes back.
        GetDiamondDialog(onOkClick = {
            viewModel.showGetDiamondDialog = false
            navigateToDiamond()
        }, onDismissRequest = {
            viewModel.showGetDiamondDialog = false
        })
    }
    if (viewModel.show4KPromptDialog) {
        CostPromptDialog(
            title = WorkType.Scale4K.displayName,
            diamondCount = WorkType.Scale4K.diamondRequired,
            onOkClick = { dontShowAgain ->
                viewModel.setShouldShow4KCost(!dontShowAgain)
                viewModel.pendingScale4KImage?.let { pendingScale4KImage ->
                    viewModel.scale4k(sourceImage = pendingScale4KImage, userConfirmed = true)
                }
                viewModel.show4KPromptDialog = false
            }, onCancelClick = {
                viewModel.show4KPromptDialog = false
            })
    }
    RestyleLayout(
        RestyleScreenParam(
            generateButtonEnabled = viewModel.generatedButtonEnabled,
            isGenerating = viewModel.isGenerating,
            onGenerateBtnClick = {
                viewModel.resetPickers()
                viewModel.onGenerateButtonClick()
            },
            navigateToDiamond = navigateToDiamond,
            navigateBack = navigateBack,
            navigateToImagePicker = {
                viewModel.resetPickers()
                navigateToImagePicker()
            },
            imageResultList = viewModel.imageResultList,
            currentResultIndex = viewModel.currentResultIndex,
            onCurrentResultIndexChange = viewModel::onCurrentResultIndexChange,
            resultRowLazyListState = viewModel.resultRowLazyListState,
            onScale4KClick = viewModel::scale4k,
            onSaveClick = viewModel::saveToGallery,
            onShareClick = viewModel::shareImage,
            showOriginImage = viewModel.showOriginImage,
            onShowOriginImageChange = { viewModel.showOriginImage = it },
            showModelPicker = viewModel.showModelPicker,
            currentModel = viewModel.currentModel,
            modelList = viewModel.modelList,
            onModelChange = {
                viewModel.currentModel = it
            },
            onShowModelPickerChange = {
                viewModel.showModelPicker = it
            },
            restyleDemoImageUrl = viewModel.demoImageUrl
        )
    )
}

@Composable
private fun EmptyPromptView(param: RestyleScreenParam) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp, vertical = 16.dp
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_magic_wand),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = colorResource(id = R.color.default_dark_primary_foreground)
        )
        H500Text(
            text = stringResource(id = R.string.prompt_restyle_title),
            modifier = Modifier.fillMaxWidth()
        )
        BodyMediumText(
            text = stringResource(id = R.string.prompt_restyle_sub_title),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun RestyleLayout(
    restyleScreenParam: RestyleScreenParam,
) {
    Scaffold(topBar = {
        RestyleTopAppBar(
            navigateToDiamond = restyleScreenParam.navigateToDiamond,
            navigateBack = restyleScreenParam.navigateBack
        )
    }) { innerPadding ->
        RestyleContentLayout(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colorResource(id = R.color.default_dark_primary_background)),
            param = restyleScreenParam
        )
    }
}

@Composable
private fun RestyleContentLayout(
    modifier: Modifier = Modifier,
    param: RestyleScreenParam,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (param.imageResultList.isNotEmpty()) {
            ResultLayout(
                param = param,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 272.dp)
                    .background(colorResource(id = R.color.default_dark_primary_background))
            )
        }
        // Declared after ResultLayout, so it draws on top of it, anchored to the bottom.
        EditorLayout(
            param = param,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ResultLayout(modifier: Modifier = Modifier, param: RestyleScreenParam) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Starts on the selected result so the first frame does not flash page 0. The page count
        // lambda reads the list size each time, so newly added results become pages without
        // recreating the state.
        val pageState = rememberPagerState(
            initialPage = param.currentResultIndex,
            initialPageOffsetFraction = 0f
        ) {
            param.imageResultList.size
        }
        // Forwards the pager's current page to a collector built from param. distinctUntilChanged
        // drops repeated pages, so a page is passed on only when it actually changes.
        LaunchedEffect(Unit) {
            snapshotFlow(RestyleScreenResultLayoutCurrentPage(pageState))
                .distinctUntilChanged()
                .collect(RestyleScreenResultLayoutCurrentPageCollector(param))
        }
        // Keyed on the index, so every index change from the view model restarts this effect and
        // jumps the pager there without animation. The page it lands on matches the index, so the
        // flow above sends back the value already held.
        LaunchedEffect(param.currentResultIndex) {
            pageState.scrollToPage(param.currentResultIndex)
        }

        Box(modifier = Modifier.fillMaxSize().weight(1f)) {
            // With NotZoomed, swipes go to the pager only while the image is at normal scale. A
            // zoomed image pans instead of changing page.
            HorizontalPager(
                state = pageState, modifier = Modifier
                    .zoomable(
                        rememberZoomState(),
                        scrollGesturePropagation = ScrollGesturePropagation.NotZoomed
                    )
                    .fillMaxWidth()
            ) {
                // Shows the processed bitmap once it exists, unless the show-original button is
                // held. Otherwise it shows localPromptBitmap, the source image.
                val imageBitMap = param.imageResultList[it].let { imageResult ->
                    if (imageResult.localPromptProcessed && !param.showOriginImage) {
                        imageResult.imageBitmap
                    } else {
                        imageResult.localPromptBitmap
                    }
                }
                AsyncImage(
                    model = imageBitMap,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            if (imageBitMap == null) colorResource(id = R.color.default_dark_solid_surface_10) else Color.Transparent
                        ),
                    contentScale = ContentScale.Fit
                )
            }
            // Reads the selected result by index, so currentResultIndex must lie within
            // imageResultList. The list is never empty here because ResultLayout is only composed
            // when it has items.
            val imageResult = param.imageResultList[param.currentResultIndex]
            // The 4K, save, share and original actions appear only after a result bitmap exists.
            if (imageResult.imageBitmap != null) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    // Only non-4K results can be scaled. A 4K result shows the same icon as a
                    // plain badge with no action.
                    if (!imageResult.is4K) {
                        IconButton(onClick = {
                            param.onScale4KClick(imageResult)
                        }, modifier = Modifier.background(
                            color = colorResource(id = R.color.default_dark_transparent_background_50),
                            shape = CircleShape
                        )) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_4k),
                                contentDescription = WorkType.Scale4K.displayName,
                                tint = colorResource(id = R.color.default_dark_primary_foreground)
                            )
                        }
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_4k),
                            contentDescription = null,
                            tint = colorResource(id = R.color.default_dark_primary_foreground),
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                    IconButton(onClick = {
                        param.onSaveClick(imageResult)
                    }, modifier = Modifier.background(
                        color = colorResource(id = R.color.default_dark_transparent_background_50),
                        shape = CircleShape
                    )) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_download),
                            contentDescription = stringResource(R.string.prompt_save_success),
                            tint = colorResource(id = R.color.default_dark_primary_foreground)
                        )
                    }
                    IconButton(onClick = {
                        param.onShareClick(imageResult)
                    }, modifier = Modifier.background(
                        color = colorResource(id = R.color.default_dark_transparent_background_50),
                        shape = CircleShape
                    )) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = stringResource(R.string.prompt_share_success),
                            tint = colorResource(id = R.color.default_dark_primary_foreground)
                        )
                    }
                    // Shows the original image while pressed
                    IconButton(
                        onClick = RestyleScreenResultLayoutShowOriginOnClick,
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.default_dark_transparent_background_50),
                                shape = CircleShape
                            )
                            .pointerInteropFilter {
                                when (it.action) {
                                    MotionEvent.ACTION_DOWN -> {
                                        param.onShowOriginImageChange(true)
                                    }

                                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                        param.onShowOriginImageChange(false)
                                    }
                                }
                                // Returning true claims the whole gesture from ACTION_DOWN onward,
                                // so the matching ACTION_UP or ACTION_CANCEL also arrives here.
                                // Handling ACTION_CANCEL keeps the original image from staying on
                                // screen when the gesture is taken away, for example by the pager.
                                true
                            }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_book_back),
                            contentDescription = "Original",
                            tint = colorResource(id = R.color.default_dark_primary_foreground)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun EditorLayout(modifier: Modifier = Modifier, param: RestyleScreenParam) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no results, a prompt takes the place of the thumbnail row.
        if (param.imageResultList.isEmpty()) {
            EmptyPromptView(param = param)
        } else {
            LazyRow(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                state = param.resultRowLazyListState,
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val imageResultList = param.imageResultList
                // Null keys mean rows are identified by position, so inserting or removing results
                // shifts item state to neighbouring rows.
                items(
                    imageResultList.size,
                    null,
                    RestyleScreenEditorLayoutItemContentType(imageResultList),
                    RestyleScreenEditorLayoutItemContent(imageResultList, param)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = colorResource(id = R.color.default_dark_solid_surface_10),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = {
                param.navigateToImagePicker()
            }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_photo),
                    contentDescription = stringResource(R.string.page_title_image_picker),
                    tint = colorResource(id = R.color.default_dark_primary_foreground)
                )
            }
            // Toggles the model picker. The button shows the current model's thumbnail as its
            // icon.
            IconButton(onClick = {
                param.onShowModelPickerChange(!param.showModelPicker)
            }) {
                AsyncImage(
                    model = param.currentModel.thumbnailUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(shape = CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // While generating, the progress indicator takes the place of the button, so it cannot
            // be clicked again until generation ends.
            if (param.isGenerating) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.purple_200),
                    strokeWidth = 2.dp,
                    trackColor = colorResource(id = R.color.purple_200).copy(alpha = 0.3f),
                    strokeCap = StrokeCap.Round
                )
            } else {
                Button(
                    onClick = param.onGenerateBtnClick,
                    enabled = param.generateButtonEnabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.purple_200),
                        disabledContainerColor = colorResource(id = R.color.default_dark_transparent_background_20)
                    )
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        BodyLargeText(
                            text = stringResource(id = R.string.generate),
                            color = if (param.generateButtonEnabled) colorResource(id = R.color.default_dark_primary_foreground) else colorResource(
                                id = R.color.default_dark_transparent_foreground_20
                            )
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_magic_wand),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = if (param.generateButtonEnabled) colorResource(id = R.color.default_dark_primary_foreground) else colorResource(
                                id = R.color.default_dark_transparent_foreground_20
                            )
                        )
                    }
                }
            }
        }
        // The picker is composed only while visible, so its grid state and initial scroll are
        // recreated each time it opens.
        AnimatedVisibility(visible = param.showModelPicker) {
            ModelPicker(
                modelList = param.modelList,
                currentModel = param.currentModel,
                onModelChange = RestyleScreenEditorLayoutOnModelChange(param)
            )
        }
    }
}

@Composable
private fun ModelPicker(
    modifier: Modifier = Modifier,
    modelList: List<ConfigResponse.Model>,
    currentModel: ConfigResponse.Model,
    onModelChange: (ConfigResponse.Model) -> Unit
) {

    val state = rememberLazyGridState()
    // Scrolls once per opening so the selected model is in view. currentModel must be an element
    // of modelList, because indexOf returns -1 otherwise, which is not a valid item index.
    LaunchedEffect(key1 = Unit) {
        state.scrollToItem(index = modelList.indexOf(currentModel))
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3), modifier = modifier
            .fillMaxWidth()
            .height(240.dp)
            .background(color = colorResource(id = R.color.default_light_primary_foreground))
            .padding(4.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Three fixed columns with no span and no keys, so cells follow list position.
        items(
            modelList.size,
            null,
            null,
            RestyleScreenModelPickerItemContentType(
                RestyleScreenModelPickerDefaultContentType,
                modelList
            ),
            RestyleScreenModelPickerItemContent(modelList, onModelChange, currentModel)
        )
    }
}

@Preview
@Composable
private fun RestyleContentLayoutPreview() {
    // Renders with the default RestyleScreenParam values.
    val param = RestyleScreenParam()
    RestyleContentLayout(modifier = Modifier.fillMaxSize(), param = param)
}
