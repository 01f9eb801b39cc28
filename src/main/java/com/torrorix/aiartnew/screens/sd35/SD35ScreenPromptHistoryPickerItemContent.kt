package com.torrorix.aiartnew.screens.sd35

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R
import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.ui.theme.BodySmallStrongText

/**
 * Builds the LazyColumn itemContent. Each index passed in must be a valid position in items.
 */
fun SD35ScreenPromptHistoryPickerItemContent(
    items: List<PromptRecordEntity>,
    onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // items must be the same list whose size was given to items(), or get throws out of range.
        val item = items.get(index)
        // The background is drawn before padding, so it fills the whole row. clickable comes after
        // padding, so only the inner area takes taps.
        val modifier =
            Modifier.fillMaxWidth().background(
                colorResource(R.color.default_dark_solid_surface_20),
                RoundedCornerShape(4.dp),
            ).padding(16.dp, 8.dp).clickable(
                onClick = SD35ScreenPromptHistoryPickerOnItemClick(onPromptHistoryItemClick, item),
            )
        Box(
            modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            BodySmallStrongText(
                item.prompt,
                Modifier.align(Alignment.CenterStart),
                colorResource(R.color.default_light_transparent_background_75),
            )
            // This is a nested clickable. Its taps go to the delete callback instead of selecting
            // the prompt.
            IconButton(
                onClick = PromptHistoryDeleteAction(onDeletePromptHistoryItemClick, item),
                modifier = Modifier.align(Alignment.BottomEnd),
                content = SD35ScreenComposables.deleteIcon,
            )
        }
    }
    // Adapts the local function to the LazyItemScope receiver that items() expects.
    return { index -> invoke(this, index) }
}
