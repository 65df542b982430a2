@file:JvmName("CommonUtilsKt")

package app.channels

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.StatFs
import android.provider.Settings
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.api.GlobalConfig
import com.google.android.gms.common.GoogleApiAvailability
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity
import com.orange.es.wasabi.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import com.telvanex.voplayer.VOPlayer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal fun FragmentActivity.restartApp() {
	// Starts the splash screen in a new task, then finishes this activity and ends the process, so
	// nothing after this call runs.
	this@restartApp.apply {
		val intent = Intent(applicationContext, SplashActivity::class.java)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		startActivity(intent)
		finish()
		Runtime.getRuntime().exit(0)
	}
}

internal fun String.fillPlaceholders(channelName: String?, dayName: String?) : String {
	val placeholders = "\${filterByChannel.name}"
	var finalDescription = this

	channelName?.takeIf { it.isNotBlank() }?.let {
		finalDescription = finalDescription.replace(placeholders, it)
	}

	dayName?.takeIf { it.isNotBlank() }?.let {
		// Day names ending in "ayer" are substituted as is; any other name turns "de
		// ${filterByDay.name}" into "del <name>", and remaining bare placeholders are then
		// replaced with the name alone.
		finalDescription = if (it.endsWith("ayer")) {
			finalDescription.replace("\${filterByDay.name}", it)
		} else {
			finalDescription.replace("de \${filterByDay.name}", "del $it")
				.replace("\${filterByDay.name}", it)
		}
	}

	// If substitution leaves only whitespace, the untouched template is returned instead.
	if (finalDescription.isBlank()) finalDescription = this

	return finalDescription
}

internal fun View.collapseView() {
	// Animates from the current width to 0 over 500 ms; the listener hides the view when it
	// reaches zero.
	val anim = ValueAnimator.ofInt(this.width, 0).apply {
		interpolator = DecelerateInterpolator()
		addUpdateListener(WidthUpdateListener(this@collapseView))
	}
	
	anim.interpolator = DecelerateInterpolator()
	anim.duration = 500
	anim.start()
}

internal fun String.extractUrls(): ArrayList<String> {
	val containedUrls = ArrayList<String>()
	// Splits on single spaces only, so a URL followed by punctuation or a newline is returned
	// together with it.
	val words = this.split(" ")
	for (word in words) {
		if (Patterns.WEB_URL.matcher(word).find()) {
			containedUrls.add(word)
		}
	}
	return containedUrls
}

/**
 * Returns the size of a folder
 *
 * @param directory the folder u want to measure
 * @return bytes
 */
internal fun getDirectorySize(directory: File): Long {
	val files = directory.listFiles()
	var size = 0L
	// A folder that cannot be listed counts as 0 bytes; subfolders are summed recursively.
	files?.forEach {
		size += when (it.isFile) {
			true -> it.length()
			false -> getDirectorySize(it)
		}
	}
	return size
}

/**
 * Formats a duration in milliseconds into a string in the format "Hh Mm" if the duration is at least
 * one hour, or "Mm" if the duration is less than one hour.
 *
 * @param durationInMillis the duration to format, in milliseconds
 * @return a formatted string representation of the duration
 */
internal fun formatDuration(durationInMillis: Long): String {
	val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
	return if (hours>0) {
		// Minutes left over after whole hours; for example 5,400,000 ms gives "1h 30m".
		val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) -
			TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationInMillis))
		"%dh %dm".format(hours, minutes)
	} else {
		"%dm".format(TimeUnit.MILLISECONDS.toMinutes(durationInMillis))
	}
}

/**
 * Converts a time range to a human-readable string.
 *
 * @param startTimeMillis The start time of the range in milliseconds since the epoch.
 * @param endTimeMillis The end time of the range in milliseconds since the epoch.
 * @return A human-readable string describing the time range, or an empty string if either
 * start or end time is null.
 */
internal fun formatTimeRange(startTimeMillis: Long?, endTimeMillis: Long?): String {
	var timeRangeString = ""
	// Both ends are needed; otherwise the result is the empty string.
	if (startTimeMillis!=null && endTimeMillis!=null) {
		val spanishLocale = Locale("es", "ES") // Create a Locale instance for Spanish in Spain
		val startDate = Date(startTimeMillis)
		val startTime = SimpleDateFormat("HH:mm", spanishLocale).format(Date(startTimeMillis))
		val endTime = SimpleDateFormat("HH:mm", spanishLocale).format(Date(endTimeMillis))
		
		// The day label always comes from the start time, even when the range crosses midnight.
		val day = SimpleDateFormat("EEE. d MMMM", spanishLocale).format(startDate)
		
		timeRangeString = "$day $startTime - $endTime"
	}
	return timeRangeString
}

internal fun Context.getFreeStorageBytes(): Long {
	val internalFilesDir = filesDir
	val stats = StatFs(internalFilesDir?.absolutePath)
	return stats.freeBytes
}

internal fun GlobalConfig.getHomeSectionName() : String {
	var homeSectionName = ""
	try {
		// Uses the last path segment of the entry point of the first menu item whose id ends in
		// "Inicio"; any failure or missing link gives "".
		homeSectionName = mobileMenuGuiaTV?.mainMenu?.items?.firstOrNull{ it.id.endsWith("Inicio")}?.entryPoint?.split("/")?.lastOrNull() ?: ""
	} catch (e: Exception) {}
	return homeSectionName
}

internal fun formatHourMinute(durationInMillis: Long) =
	SimpleDateFormat("HH:mm", Locale.ENGLISH).format(durationInMillis)

/**
 * Hours are not wrapped at 24; for example 3,723,000 ms gives "01:02:03".
 */
internal fun formatHms(durationInMillis: Long): String = "%02d:%02d:%02d".format(
	TimeUnit.MILLISECONDS.toHours(durationInMillis),
	TimeUnit.MILLISECONDS.toMinutes(durationInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationInMillis)),
	TimeUnit.MILLISECONDS.toSeconds(durationInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationInMillis))
)


internal fun formatShortDuration(durationInMillis: Long): String {
	val hours = TimeUnit.MILLISECONDS.toHours(durationInMillis)
	val minutes = TimeUnit.MILLISECONDS.toMinutes(durationInMillis) -
		TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationInMillis))
	
	return when {
		hours > 0L -> "%dh %dm".format(hours, minutes)
		// Durations below one minute give an empty string.
		minutes in 1..59 -> "$minutes min"
		else -> ""
	}
}

/**
 * Returns the device id.
 * I this device is not provisioned, then return _Android Id_
 *
 * @return the serial number or android id if not provisioned
 * @see VOPlayer
 */
internal val Context.deviceId: String get() = Persistence.getString("galifrey", "serialNumber") ?: run {
	// A cached serial number is reused; otherwise the player identifier is stored for next time,
	// and if it is null or the call throws, the Android ID is returned without being cached.
	try {
		// throws [NullPointerException]
		VOPlayer.getUniqueIdentifier(this)!!.apply {
			Persistence.putString("galifrey", "serialNumber", this)
		}
	} catch (e: Exception) {
		Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)!!
	}
}

internal fun FragmentActivity.isPackageInstalled(packageName: String): Boolean {
	try {
		packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
		return true
	} catch (e: Exception) {
		return false
	}
}

internal fun isAgeRestricted(ageLimit: Int) : Boolean {
	val parentalSelected = Persistence.getInt("galifrey", "parentalSelected", 0)

	// A stored value of 0 means no parental level is set, so nothing is restricted.
	if (parentalSelected == 0) return false
	
	// An age limit of 0 is always treated as restricted once a parental level is set.
	return if (ageLimit == 0) true else parentalSelected <= ageLimit
}

internal val PackageManager.hasPictureInPicture: Boolean
	get() = hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

/**
 * Sets underlined text with OnClickListener in TextView, colored with colorPrimary.
 *
 * @param links pairs of the link text and the listener called when it is clicked
 */
internal fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
	val spannableString = SpannableString(text)
	for (link in links) {

		val clickableSpan = object : ClickableSpan() {
			override fun onClick(view: View) {
				// Resets the selection to the start so the clicked text does not stay highlighted.
				Selection.setSelection((view as TextView).text as Spannable, 0)
				view.invalidate()
				link.second.onClick(view)
			}
			
			override fun updateDrawState(ds: TextPaint) {
				ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
				ds.isUnderlineText = true
			}
		}
		
		// Only the first occurrence of each link text becomes clickable; text not found is
		// skipped.
		val startIndexOfLink = text.toString().indexOf(link.first)
		if (startIndexOfLink == -1) {
			continue
		} else {
			spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}
	movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
	setText(spannableString, TextView.BufferType.SPANNABLE)
}

internal fun String.highlightWords(@ColorInt underlineColor: Int, wordsToAddSpan: List<String>): SpannableString {
	val spanText = SpannableString(this)
	
		wordsToAddSpan.forEach {
			// Only the first occurrence of each word is coloured.
			if (this.indexOf(it) != -1) {
				val colorSpan = ForegroundColorSpan(underlineColor)
				val startIndex = this.indexOf(it)
				val endIndex = this.indexOf(it) + it.length
				spanText.setSpan(colorSpan,
					startIndex,
					endIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}
	
	return spanText
}

/**
 * Opens a URL
 *
 * @param context
 */
internal fun String.openUrl(context: Context) =
	context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))

/**
 * Obtains the language or audio based on the key, using the respective reference (i.e. lang.[id] and details.audio.[id],
 * respectively).
 */
internal val String.localizedText: String get() =
	if (WasABI.getWordingString("lang.$this", "").isEmpty()) {
		// Falls back to the audio wording when no "lang." wording exists for this key.
		WasABI.getWordingString("details.audio.$this")
	} else {
		WasABI.getWordingString("lang.$this")
	}

/**
 * Checks if GMS is in the device and if it's up to date.
 *
 * @param context
 * @return true if available and up to date, false otherwise
 */
internal fun Context.isPlayServicesAvailable(): Boolean {
	val api = GoogleApiAvailability.getInstance()
	// Zero is the success result of the availability check.
	return api.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
}

internal fun formatDateTime(millis: Long) : String =
	SimpleDateFormat("EEE, d MMM HH:mm").format(Date(millis))

internal fun formatLongDateTime(millis: Long) : String =
	SimpleDateFormat("EEEE, d 'de' MMMM 'a las' HH:mm").format(Date(millis))

internal fun formatDate(millis: Long) : String =
	SimpleDateFormat("dd/MM/yyyy").format(Date(millis))

internal fun formatCapitalizedDate(millis: Long, short: Boolean) : String {
	val spanishLocale = Locale("es", "ES") // Create a Locale instance for Spanish in Spain
	val day = if (short) {
		SimpleDateFormat("EEE. d MMMM", spanishLocale).format(Date(millis))
	} else {
		SimpleDateFormat("EEEE d 'de' MMMM", spanishLocale).format(Date(millis))
	}
	var capitalizedDay = day
	if (day.isNotEmpty()) {
		// Only the first character is upper-cased, using the Spanish locale.
		capitalizedDay = day[0].uppercase(spanishLocale) + day.substring(1)
	}
	
	return capitalizedDay
}

/**
 * Converts millis to a human-readable time format.
 *
 * @return Formatted string with the defaultLocale.
 */
internal fun formatTime(millis: Long) =
	SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))

/**
 * Provides a shortcut way to show a Toast.
 *
 * @param context
 */
internal fun Any.showToast(context: Context) =
	Toast.makeText(context, this.toString(), Toast.LENGTH_SHORT).show()
