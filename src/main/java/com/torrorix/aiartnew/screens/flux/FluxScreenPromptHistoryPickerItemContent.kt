package com.torrorix.aiartnew.screens.flux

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
 * Builds the row lambda for a lazy list over items. The index is used directly on items, so it
 * must lie in 0 until items.size.
 */
fun FluxScreenPromptHistoryPickerItemContent(
    items: List<PromptRecordEntity>,
    onPromptHistoryItemClick: (PromptRecordEntity) -> Unit,
    onDeletePromptHistoryItemClick: (PromptRecordEntity) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entity = items[index];

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.default_dark_solid_surface_20),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .clickable(onClick = { onPromptHistoryItemClick(entity) })
    ) {
        // The prompt sits at the start, vertically centred. The delete button is declared later,
        // so it is drawn over long text in the bottom-end corner.
        BodySmallStrongText(
            modifier = Modifier.align(Alignment.CenterStart),
            text = entity.prompt,
            color = colorResource(id = R.color.default_light_transparent_background_75),
        )
        // Delete acts on the same entity as a row tap. The button's own click handler takes taps
        // on it, so they do not also pick the row.
        IconButton(
            onClick = { onDeletePromptHistoryItemClick(entity) },
            modifier = Modifier.align(Alignment.BottomEnd),
            content = FluxScreenDeleteIcon
        )
    }
}
