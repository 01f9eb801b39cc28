package com.torrorix.aiartnew.ui.theme

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

// The top bar of the creation pages: home on the left, the title, the diamonds entry on the right
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PageTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    navigateToDiamond: () -> Unit,
    navigateBack: () -> Unit
) = CenterAlignedTopAppBar(
    title = title,
    navigationIcon = { IconButton(onClick = navigateBack, content = navigationIcon) },
    actions = {
        IconButton(onClick = navigateToDiamond) {
            // The description reuses the diamond page title, which is how tests find this entry.
            // The left button runs navigateBack although it shows a home icon.
            Icon(
                painterResource(R.drawable.ic_diamond),
                stringResource(R.string.page_title_diamond),
                Modifier.size(24.dp),
                colorResource(R.color.purple_200)
            )
        }
    },
    colors = TopAppBarDefaults.topAppBarColors(
        containerColor = colorResource(R.color.default_dark_primary_background)
    )
)
