/*
 * Holds two composable badge contents as lambdas with a BoxScope receiver, so a caller places them
 * inside a Box and the same lambda instance from this object is reused on each composition. One
 * draws only the dark lock image; the other lays out the white lock image and a bold "pro" label
 * side by side in a centered Row. Both images pass a null content description, so accessibility
 * services skip them.
 */
package com.ixlevex.android.feature.cookbook.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixlevex.android.R

object ComposableSingletonsRecipeCardsComposeKt {
  // Dark lock icon badge content
  internal val darkLockBadgeContent:
    @Composable
    BoxScope.() -> Unit =
      {
        Image(
          painterResource(R.drawable.ic_lock_dark),
          contentDescription = null,
          modifier = Modifier
            .padding(start = 6.dp, top = 2.dp, end = 6.dp, bottom = 2.dp)
        )
      }

  // White lock icon followed by the "pro" label
  internal val whiteLockWithProLabelContent:
    @Composable
    BoxScope.() -> Unit =
      {
        Row(
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.Top
        ) {
          // The horizontal paddings here and on the label give 10dp at both outer edges and a 5 +
          // 2 = 7dp gap between icon and text; the matching 5dp top padding keeps them level under
          // Alignment.Top.
          Image(
            painterResource(R.drawable.ic_lock_white),
            contentDescription = null,
            modifier = Modifier
              .padding(start = 10.dp, top = 5.dp, end = 5.dp, bottom = 5.dp)
          )
          // fillMaxHeight asks for the Row's full available height for the label, and the text
          // comes from a string resource, so it follows the current locale.
          TextBold(
            TextConfig(
              stringResource(R.string.home_tabs_title_pro),
              Modifier
                .padding(start = 2.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
                .fillMaxHeight(),
              12.sp,
              colorResource(R.color.white),
              1,
              textAlign = TextAlign.Center
            )
          )
        }
      }
}
