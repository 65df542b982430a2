@file:JvmName("DeviceUtilsKt")

package app.compose.utils

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable

/**
 * Extension function to determine if the device is a tablet or a mobile device.
 * This checks the "width size class".
 *
 * @return true if it's a tablet, false if it's a mobile phone.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun Activity.isTablet(): Boolean {
	// Calculate the window dimensions using the activity
	val windowSizeClass = calculateWindowSizeClass(this)
	
	// Check if the width is "Medium" or "Expanded"
	return when (windowSizeClass.widthSizeClass) {
		// Medium and Expanded both count as tablet, so a large phone in landscape or a foldable
		// opened wide also returns true; the result follows the current window, not the physical
		// device.
		WindowWidthSizeClass.Medium,
		WindowWidthSizeClass.Expanded
				 -> true
		else -> false                  // Covers Compact (mobile)
	}
}
