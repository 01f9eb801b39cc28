package com.torrorix.aiartnew.screens.text2video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.torrorix.aiartnew.db.promptrecord.PromptRecordEntity
import com.torrorix.aiartnew.ui.theme.BodySmallStrongText
import com.torrorix.aiart.R

/** Row of the prompt history list: tapping selects the prompt, the button deletes it. */
fun Text2VideoScreenPromptHistoryPickerItemContent(
    items: List<PromptRecordEntity>,
    onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    // Every index it receives must lie within items, or items[index] throws.
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val promptRecord = items[index]
        // Padding is applied before clickable, so the tappable area is the row minus its 16 dp
        // horizontal and 8 dp vertical padding. The rounded shape affects only the background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(
                        R.color.default_dark_solid_surface_20
                    ), shape = RoundedCornerShape(4.dp)
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .clickable(
                    onClick = Text2VideoScreenPromptHistoryPickerOnItemClick(
                        onPromptHistoryItemClick,
                        promptRecord
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Box stacks its children: the prompt text comes first and the delete button is drawn
            // over it.
            BodySmallStrongText(
                promptRecord.prompt,
                Modifier.align(Alignment.CenterStart),
                colorResource(R.color.default_light_transparent_background_75),
            )
            // The button consumes its own taps, so pressing delete does not also select the row.
            IconButton(
                onClick = Text2VideoScreenPromptHistoryPickerOnDeleteItemClick(
                    onDeletePromptHistoryItemClick,
                    promptRecord
                ), modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null
                )
            }
        }
    }
    // Each call of the returned lambda renders the prompt at items[index].
    return { index -> invoke(this, index) }
}
