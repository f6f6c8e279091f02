/*
 * Draws the About screen: a column filling the screen with the orange background, holding an info
 * block (launcher icon, app name, version line, divider) above a scrolling list of four full-width
 * text rows. The screen keeps no state of its own beyond the scroll position remembered inside
 * Actions. Each row only forwards a tap to one of the four callbacks the caller passes in, so what
 * sharing, rating, email or the privacy policy actually do is decided by the caller.
 */
package about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nrs.sankarsana.vCal.R

/**
 * The About screen: app icon, name and version, then the four actions.
 */
@Composable
fun AboutScreen(
    onShareClick: () -> Unit,
    onRatingClick: () -> Unit,
    onEmailClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and the background is drawn after fillMaxSize, so the
    // colour covers the whole screen.
    Column(
        modifier.fillMaxSize().background(colorResource(R.color.backgroundPrimary_orange)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same modifier is passed on to the app info block.
        AppInfo(modifier)
        Actions(onShareClick, onRatingClick, onEmailClick, onPrivacyPolicyClick)
    }
}

@Composable
private fun AppInfo(modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The app name doubles as the content description for accessibility. Padding is applied
        // before size, so the 80dp icon sits inside it: the image takes 80 + 2×64 = 208dp of
        // height and 80 + 2×16 = 112dp of width.
        Image(
            painterResource(R.drawable.ic_launcher),
            stringResource(R.string.app_name),
            Modifier.padding(horizontal = 16.dp, vertical = 64.dp).size(80.dp),
        )
        Text(
            stringResource(R.string.app_name),
            Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.textSecondary_orange),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold),
        )
        // The two arguments fill the placeholders of the versionApp template. Top 16dp and bottom
        // 64dp padding are followed by 16dp on each side.
        Text(
            stringResource(R.string.versionApp, "2.2.1", 1367),
            Modifier.padding(top = 16.dp, bottom = 64.dp).padding(horizontal = 16.dp),
            color = colorResource(R.color.textSecondary_orange),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The 0.7dp line marks the end of the info block and sits directly above the actions list.
        HorizontalDivider(thickness = 0.7.dp, color = colorResource(R.color.divider_orange))
    }
}

@Composable
private fun Actions(
    onShareClick: () -> Unit,
    onRatingClick: () -> Unit,
    onEmailClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
) {
    // Inside the parent column, fillMaxHeight takes only the height left below AppInfo.
    // navigationBarsPadding comes after verticalScroll, so the inset padding is part of the
    // scrolled content and the last row can scroll clear of the navigation bar.
    Column(
        Modifier.fillMaxHeight().padding(top = 16.dp).verticalScroll(rememberScrollState()).navigationBarsPadding(),
    ) {
        // The rows appear on screen in the order of these calls.
        ActionButton(stringResource(R.string.share), onShareClick)
        ActionButton(stringResource(R.string.Rating_app), onRatingClick)
        ActionButton(stringResource(R.string.Email_developer), onEmailClick)
        ActionButton(stringResource(R.string.privacyPolicy), onPrivacyPolicyClick)
    }
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // clickable comes before padding, so the whole full-width row, including its 16dp padding, is
    // the touch target and ripple area.
    Box(
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(text, color = colorResource(R.color.textPrimary_orange), style = MaterialTheme.typography.bodyLarge)
    }
}
