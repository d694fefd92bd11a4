package ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Text styles used by [AppTheme].
 */
public object AppTypography {
    /**
     * Every style leaves color unspecified, so Material Text takes the content color of the
     * current scheme. h3, subtitle1, subtitle2, body1, body2 and caption leave fontWeight unset. A letter
     * spacing of 0.1.em scales with font size: 14sp buttons get 1.4sp and 11sp overlines get
     * 1.1sp. subtitle1's 24sp line height is 1.5 times its 16sp size.
     */
    public val typography: Typography = Typography(
        h1 = TextStyle(
            color = Color.Unspecified,
            fontSize = 96.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        ),
        h2 = TextStyle(
            color = Color.Unspecified,
            fontSize = 60.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        ),
        h3 = TextStyle(
            color = Color.Unspecified,
            fontSize = 48.sp,
            fontFamily = FontFamily.Default
        ),
        h4 = TextStyle(
            color = Color.Unspecified,
            fontSize = 34.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        ),
        h5 = TextStyle(
            color = Color.Unspecified,
            fontSize = 28.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default
        ),
        h6 = TextStyle(
            color = Color.Unspecified,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default
        ),
        subtitle1 = TextStyle(
            color = Color.Unspecified,
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp
        ),
        subtitle2 = TextStyle(
            color = Color.Unspecified,
            fontSize = 14.sp,
            fontFamily = FontFamily.Default
        ),
        body1 = TextStyle(
            color = Color.Unspecified,
            fontSize = 16.sp,
            fontFamily = FontFamily.Default
        ),
        body2 = TextStyle(
            color = Color.Unspecified,
            fontSize = 14.sp,
            fontFamily = FontFamily.Default
        ),
        button = TextStyle(
            color = Color.Unspecified,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.1.em
        ),
        caption = TextStyle(
            color = Color.Unspecified,
            fontSize = 12.sp,
            fontFamily = FontFamily.Default
        ),
        overline = TextStyle(
            color = Color.Unspecified,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.1.em
        )
    )
}
