/*
 * Holds the resource ids for one tutorial page: title and description strings plus an image.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialUI(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @DrawableRes val image: Int
)
