/*
 * Exposes spacing, icon, corner and elevation sizes read from Android dimension resources, so the
 * values follow the resource files and any configuration qualifiers. Each getter is composable
 * because dimensionResource reads the current composition's resources.
 */
package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.nordalix.conversations.R

public object DimensionTokens {

    /**
     * Returns the resource value in Dp. Nothing is cached here, so each call reads it again.
     */
    @Composable
    public fun getSmallSpacing(): Dp = dimensionResource(R.dimen.smallSpacing)

    @Composable
    public fun getMediumSpacing(): Dp = dimensionResource(R.dimen.mediumSpacing)

    @Composable
    public fun getLargeSpacing(): Dp = dimensionResource(R.dimen.largeSpacing)

    @Composable
    public fun getXLargeSpacing(): Dp = dimensionResource(R.dimen.xLargeSpacing)

    @Composable
    public fun getIconSize(): Dp = dimensionResource(R.dimen.iconSize)

    @Composable
    public fun getCornerRadius(): Dp = dimensionResource(R.dimen.cornerRadius)

    @Composable
    public fun getElevation(): Dp = dimensionResource(R.dimen.elevation)

    @Composable
    public fun getSurfaceCornerRadius(): Dp = dimensionResource(R.dimen.surfaceCornerRadius)
}
