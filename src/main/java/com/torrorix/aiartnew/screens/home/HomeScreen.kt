package com.torrorix.aiartnew.screens.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.torrorix.aiart.R
import com.torrorix.aiartnew.datamodel.MainMenuItem
import com.torrorix.aiartnew.event.AIArtEvent
import com.torrorix.aiartnew.screens.dialog.ErrorDialog
import com.torrorix.aiartnew.screens.dialog.GetDiamondDialog
import com.torrorix.aiartnew.ui.theme.BodyLargeStrongText
import com.torrorix.aiartnew.util.AnalyticsUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

@Composable
fun HomeScreen(
    viewModel: HomeViewModel = hiltViewModel(),
    onMainMenuNavigator: (MainMenuItem) -> Unit = HomeScreenDefaultOnMainMenuNavigator,
    onNavigateToDiamonds: () -> Unit = HomeScreenDefaultOnNavigateToDiamonds,
) {
    // Keyed on Unit, so the event is logged once each time HomeScreen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        AnalyticsUtil.logEvent(AIArtEvent.HomeScreenEvent())
    }
    // Back is intercepted only while interruptBackEvent is true. A focused demo is closed instead
    // of leaving the screen. With no focused demo, an intercepted back press does nothing.
    BackHandler(viewModel.interruptBackEvent) {
        when {
            viewModel.focusDemo != null -> viewModel.focusDemo = null
        }
    }
    if (viewModel.showErrorDialog) {
        ErrorDialog {
            viewModel.showErrorDialog = false
        }
    }
    if (viewModel.showGetDiamondDialog) {
        GetDiamondDialog(
            onOkClick = {
                viewModel.showGetDiamondDialog = false
                onNavigateToDiamonds()
            },
            onDismissRequest = {
                viewModel.showGetDiamondDialog = false
            },
        )
    }

    HomeScreenView(
        menuList = viewModel.menuList,
        onMenuClick = onMainMenuNavigator,
        onDiscordClick = { viewModel.openDiscord() },
        galleryLayoutParams = GalleryLayoutParams(
            demoList = viewModel.demoList,
            isLoadingDemo = viewModel.isLoadingDemo,
            isLoadingDemoError = viewModel.isLoadingDemoError,
            onTryAgain = { viewModel.loadDemo(viewModel.demoPage) },
            loadNextPage = { viewModel.loadNextPage() },
            onClickDemo = { viewModel.focusDemo = it },
        ),
        fullScreenGalleryLayoutParams = FullScreenGalleryLayoutParams(
            demoList = viewModel.demoList,
            demo = viewModel.focusDemo,
            closeDemo = { viewModel.focusDemo = null },
            onDownload = { viewModel.saveDemoToGallery(it) },
            onShare = { viewModel.shareDemo(it) },
        )
    )
}

@Composable
fun HomeScreenView(
    modifier: Modifier = Modifier,
    menuList: List<MainMenuItem>,
    onMenuClick: (MainMenuItem) -> Unit,
    onDiscordClick: () -> Unit,
    galleryLayoutParams: GalleryLayoutParams,
    fullScreenGalleryLayoutParams: FullScreenGalleryLayoutParams,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            HomeTopAppBar(
                onDiscordClick = onDiscordClick,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .background(color = colorResource(R.color.default_dark_primary_background))
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                MenuRow(menuList = menuList, onMenuClick = onMenuClick)
                GalleryLayout(galleryLayoutParams = galleryLayoutParams)
            }

            // Declared after the Column inside the same Box, so the full-screen gallery draws on
            // top of the menu and grid. It is shown exactly while a demo is focused.
            AnimatedVisibility(
                visible = fullScreenGalleryLayoutParams.demo != null,
                enter = fadeIn() + scaleIn(),
                exit = fadeOut() + scaleOut(),
                content = HomeScreenViewFullScreenGallery(fullScreenGalleryLayoutParams),
            )
        }
    }
}

@Composable
fun FullScreenGalleryLayout(
    modifier: Modifier = Modifier,
    layoutParams: FullScreenGalleryLayoutParams,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.default_dark_primary_background)),
    ) {
        // remember has no key, so layoutParams.demo is read only on first composition. After that
        // the value changes only through the page-change collector below.
        val currentDemoItemState = remember { mutableStateOf(layoutParams.demo) }
        val currentDemoItem by currentDemoItemState
        val pagerState = rememberPagerState(
            initialPage = layoutParams.demoList.indexOf(layoutParams.demo),
            pageCount = { layoutParams.demoList.size },
        )
        // Keeps the current item in sync with the visible pager page
        LaunchedEffect(Unit) {
            // distinctUntilChanged lets the current item update once per settled page change, not
            // on every snapshot of the same page.
            snapshotFlow(HomeScreenFullScreenGalleryLayoutCurrentPage(pagerState))
                .distinctUntilChanged()
                .collect(HomeScreenFullScreenGalleryLayoutOnPageChange(layoutParams, currentDemoItemState))
        }
        // pointerInput is keyed on Unit, so the tap handler keeps the layoutParams it was created
        // with until the page leaves composition.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.align(Alignment.Center),
        ) { page ->
            AsyncImage(
                model = layoutParams.demoList[page].imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .zoomable(rememberZoomState())
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .pointerInput(Unit, HomeScreenFullScreenGalleryLayoutTapToClose(layoutParams)),
                placeholder = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.Fit,
            )
        }

        Column(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The == true check covers a null current item, which shows no 4K badge.
            if (currentDemoItem?.is4K == true) {
                Icon(
                    painter = painterResource(R.drawable.ic_4k),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterHorizontally),
                    tint = colorResource(R.color.default_dark_primary_foreground)
                )
            }

            // Download and share do nothing while no current item is set.
            IconButton(
                modifier = Modifier.background(
                    color = colorResource(R.color.default_dark_transparent_background_50),
                    shape = CircleShape,
                ),
                onClick = { currentDemoItem?.let { layoutParams.onDownload(it) } },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_download),
                    contentDescription = stringResource(R.string.prompt_save_success),
                    tint = colorResource(id = R.color.default_dark_primary_foreground),
                )
            }
            IconButton(
                modifier = Modifier.background(
                    color = colorResource(R.color.default_dark_transparent_background_50),
                    shape = CircleShape,
                ),
                onClick = { currentDemoItem?.let { layoutParams.onShare(it) } },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = stringResource(R.string.prompt_share_success),
                    tint = colorResource(id = R.color.default_dark_primary_foreground),
                )
            }
        }

    }
}

@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    menuList: List<MainMenuItem>,
    onMenuClick: (MainMenuItem) -> Unit,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The key is null, so menu items are keyed by index. The content type is derived per item,
        // with a default fallback.
        items(
            menuList.size,
            null,
            HomeScreenMenuRowItemContentType(HomeScreenMenuRowDefaultContentType, menuList),
            HomeScreenMenuRowItemContent(menuList, onMenuClick),
        )
    }
}

@Composable
fun GalleryLayout(
    modifier: Modifier = Modifier,
    galleryLayoutParams: GalleryLayoutParams
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val state = rememberLazyStaggeredGridState()
        // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
        // frame.
        val isReachBottom by remember { derivedStateOf { state.isReachBottom() } }
        // Keyed on the flag, so loadNextPage runs once per false-to-true change. Staying at the
        // bottom triggers no further load until the flag goes false and back to true.
        LaunchedEffect(isReachBottom) {
            if (isReachBottom) {
                galleryLayoutParams.loadNextPage()
            }
        }
        BodyLargeStrongText(text = stringResource(R.string.section_gallery))
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            state = state,
            verticalItemSpacing = 4.dp,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            val demoList = galleryLayoutParams.demoList
            // The key is null, so items are keyed by position. The span is null, so each demo
            // takes one of the two columns.
            items(
                demoList.size,
                null,
                HomeScreenGalleryLayoutItemContentType(demoList),
                null,
                HomeScreenGalleryLayoutItemContent(demoList, galleryLayoutParams),
            )

            // The footer spans both columns and sits after the demos. It is also the last entry
            // counted by isReachBottom.
            item(
                span = StaggeredGridItemSpan.FullLine,
                content = HomeScreenGalleryLayoutLoadStateFooter(this@Column, galleryLayoutParams),
            )
        }
    }

}

// True when the last visible item is within 10 items of the end of the list
private fun LazyStaggeredGridState.isReachBottom(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // The footer item counts in totalItemsCount, so with 29 demos plus the footer (30 items) a
    // last visible index of 20 or more passes, since 20 >= 30 - 10. A last visible index of 0
    // never passes. With nothing visible the index is null, which passes the first check and
    // counts as 0 in the second.
    return (lastItem?.index != 0) && ((lastItem?.index
        ?: 0) >= layoutInfo.totalItemsCount - 10)
}

@Preview(showBackground = true)
@Composable
fun Preview() {
    // Uses an empty list with the error flag set, so the preview shows the gallery in its error
    // state with nothing loaded.
    HomeScreenView(
        menuList = MainMenuItem.entries.toList(),
        onMenuClick = HomeScreenPreviewOnMenuClick,
        onDiscordClick = HomeScreenPreviewOnDiscordClick,
        galleryLayoutParams = GalleryLayoutParams(
            demoList = emptyList(),
            isLoadingDemo = false,
            isLoadingDemoError = true,
            onTryAgain = HomeScreenPreviewOnTryAgain,
            loadNextPage = HomeScreenPreviewLoadNextPage,
            onClickDemo = HomeScreenPreviewOnClickDemo,
        ),
        fullScreenGalleryLayoutParams = FullScreenGalleryLayoutParams(
            demoList = emptyList(),
            demo = null,
            closeDemo = HomeScreenPreviewCloseDemo,
            onDownload = HomeScreenPreviewOnDownload,
            onShare = HomeScreenPreviewOnShare
        )
    )
}
