/*
 * Collects small Android helpers for fragment transactions, activity and browser launches, image
 * loading, visibility, text colouring and date and duration formatting. Most are Kotlin extension
 * functions. The ViewUtils object at the end exposes them as static methods, and many of those
 * simply forward to the extensions so both forms behave alike. Images are enqueued on the loader
 * from ImageLoaderHolder, and wording strings are fetched from WasABI by key.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoaderHolder
import coil.size.Scale
import app.image2.LifecycleImageViewTarget
import coil.request.ImageRequest
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.wasabi.WasABI
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Adds the fragment on top of whatever the container already holds instead of replacing it. With
 * addToBackStack the tag also names the back-stack entry, so a back press removes the fragment
 * again.
 */
fun BaseActivity<*>.addFragment(fragment: Fragment, @IdRes layoutResId: Int, tag: String, addToBackStack: Boolean) {
    supportFragmentManager.beginTransaction()
        .add(layoutResId, fragment, tag)
        .apply { if (addToBackStack) addToBackStack(tag) }
        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).commit()
}

/**
 * The view is made visible first, then loaded from a URL scaled to its size. With a null, empty or
 * invalid URL it shows the placeholder fitted when center is true, and otherwise hides the view.
 */
fun ImageView.loadImage(url: String?, center: Boolean = false) {
    visibility = View.VISIBLE
    val placeholder = ContextCompat.getDrawable(context, R.drawable.ic_placeholder)
    if (url != null && url.isNotEmpty() && URLUtil.isValidUrl(url)) {
        val height = this@loadImage.height
        val width = this@loadImage.width
        if (width == 0 || height == 0) {
            // Not measured yet: load once the view has been laid out
            this@loadImage.post {
                // Width and height are read again inside the post instead of reusing the zero
                // values captured above.
                loadImageUrl(
                    this@loadImage,
                    WasABI.getPlatformImageScaledURL(this@loadImage.width, this@loadImage.height, url),
                    placeholder,
                    center
                )
            }
        } else {
            loadImageUrl(this, WasABI.getPlatformImageScaledURL(width, height, url), placeholder, center)
        }
    } else if (center) {
        loadImageFit(this, placeholder)
    } else {
        visibility = View.GONE
    }
}

/**
 * Loads the placeholder drawable itself, not a URL, scaled to fit the view.
 */
fun loadImageFit(imageView: ImageView, placeholder: Drawable?) {
    imageView.requestLayout()
    val imageLoader = ImageLoaderHolder.getImageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
        .data(placeholder)
        .target(LifecycleImageViewTarget(imageView))
        .apply {
            scale(Scale.FIT)
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * The call returns before the image arrives, because enqueue runs the request in the background.
 */
fun loadImageUrl(imageView: ImageView, url: String, placeholder: Drawable?, isSlider: Boolean) {
    val imageLoader = ImageLoaderHolder.getImageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(LifecycleImageViewTarget(imageView))
        .apply {
            listener(
                onSuccess = { _, result -> },
                onError = { data, throwable -> }
            )
        }
        .build()
    imageLoader.enqueue(request)
}

/**
 * The extras lambda fills a fresh Bundle that is put into the intent. Inside apply,
 * startActivity(this) takes an Intent, so it resolves to Context.startActivity and not back to
 * this extension.
 */
fun Context.startActivity(it: Class<*>, extras: Bundle.() -> Unit = {}) {
    Intent(this, it).apply {
        putExtras(Bundle().apply(extras))
        startActivity(this)
    }
}

/**
 * Every launch uses request code 1, so results come back under that code whichever activity was
 * started.
 */
fun FragmentActivity.startActivityForResult(it: Class<*>, extras: Bundle.() -> Unit) {
    startActivityForResult(Intent(this, it).apply {
        putExtras(Bundle().apply(extras))
    }, 1)
}

/**
 * An empty URL is ignored. An exception while starting, for example when no app handles the
 * intent, is caught and goes no further than this function.
 */
fun FragmentActivity.openInBrowser(url: String) {
    if (url.isNotEmpty()) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            e.message
        }
    }
}

/**
 * Does nothing for an empty name. Any exception from starting the launch intent is caught here,
 * including the case where the package has no launch intent.
 */
fun FragmentActivity.launchApp(packageName: String) {
    if (packageName.isNotEmpty()) {
        try {
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
        } catch (e: Exception) {
            e.message
        }
    }
}

fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    containerId: Int,
    tag: String,
    addToBackStack: Boolean,
    transitionStyle: FragmentTransition
) {
    // The custom animations are set before replace because they apply only to operations added
    // after them. The four-argument form also sets the animations played when this entry is
    // popped.
    val transaction = supportFragmentManager.beginTransaction()
    when (transitionStyle) {
        FragmentTransition.FADE -> {
            transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        // Going forward slides in from the right and out to the left, and a pop reverses the
        // direction.
        FragmentTransition.SLIDE -> {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    transaction.replace(containerId, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    transaction.commit()
}

fun FragmentActivity.replaceFragmentSlide(
    fragment: Fragment,
    containerId: Int,
    tag: String,
    addToBackStack: Boolean
) {
    replaceFragment(fragment, containerId, tag, addToBackStack, FragmentTransition.SLIDE)
}

/**
 * The state is created on each call and captured by setContent, so every call builds its own
 * modal. A null view makes the call do nothing.
 */
fun setComposeContent(v : ComposeView?, modalContent: @Composable () -> Unit, onClose: () -> Unit = {}) {
    val state = mutableStateOf(true)
    v?.apply {
        visibility = View.VISIBLE
        setContent {
            // Once the back press sets the state to false, the content leaves composition and the
            // BackHandler disables itself, so later back presses pass through.
            if (state.value) {
                modalContent()
            }
            BackHandler(enabled = state.value) {
                // Closes the modal and hides its host view
                state.value = false
                visibility = View.GONE
                onClose()
            }
        }
    }
}

/** The view is shown (VISIBLE). */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

/**
 * Uses GONE, not INVISIBLE, so a hidden view takes no layout space.
 */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/** The same switch under the name the player screens call. */
fun View.setShown(shown: Boolean) = setVisible(shown)

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.hideKeyboard() {
    // If the service cannot be cast to InputMethodManager, the call is skipped. Flag 0 asks for no
    // special hide behaviour.
    val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    im?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * All four margins are set, with right and bottom forced to 0. Throws ClassCastException when the
 * layout params are not MarginLayoutParams.
 */
fun View.setMargins(left: Int, top: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
        params.setMargins(left, top, 0, 0)
    }
}

fun TextView.setParentalBadge(rating: String?, color: Int?,) {
    // A missing rating or color, or the rating "NR", hides the badge. Otherwise the rating is
    // shown on the shape drawable tinted with color.
    if (rating == null || color == null || rating == "NR") {
        visibility = View.GONE
    } else {
        text = rating
        val drawable = AppCompatResources.getDrawable(context, R.drawable.parental_default_shape)
        val wrappedDrawable = drawable?.let { DrawableCompat.wrap(it) }
        wrappedDrawable?.let { DrawableCompat.setTint(it, color) }
        background = wrappedDrawable
        visibility = View.VISIBLE
    }
}

fun TextView.setTextOrHide(text: String?) {
    // The text is set even when the view is about to be hidden, so null or empty input also clears
    // the old text.
    setText(text)
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Reads the stream on the calling thread, so the call blocks for the whole download. Any
 * exception, such as a malformed URL or a network error, yields null.
 */
fun loadDrawableFromUrl(url: String): BitmapDrawable? {
    return try {
        URL(url).openStream().use { input: InputStream ->
            BitmapDrawable(Resources.getSystem(), input)
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Reads a boolean resource, so the answer follows whichever resource qualifiers match the current
 * configuration.
 */
val Context.isTablet: Boolean get() = resources.getBoolean(R.bool.isTablet)

/**
 * Copies the plain text and re-applies only the ForegroundColorSpan ranges as SpanStyle colours.
 * Every other span type is dropped.
 */
fun SpannableString.toColoredAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(toString())
    val spans = getSpans(0, builder.length, ForegroundColorSpan::class.java)
    spans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // foregroundColor is an ARGB Int, which Color(Int) reads as is.
        builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
    }
    return builder.toAnnotatedString()
}

fun formatDate(timeInMillis: Long): String {
    // Uses the device locale for the weekday and month names, with the literal "de" between the
    // day number and the month.
    val format = SimpleDateFormat("EEEE d 'de' MMMM", Locale.getDefault())
    return format.format(Date(timeInMillis))
}

/**
 * Rounds down to whole minutes. For example, 5,400,000 ms is 1 hour plus 90 − 60 = 30 minutes,
 * giving "1h 30m". 3,600,000 ms gives "1h", and anything under 60,000 ms gives "". A negative
 * input skips the hours branch and can produce something like "-5m".
 */
fun formatDuration(elapsedMilliseconds: Long): String {
    val hours: Long = TimeUnit.MILLISECONDS.toHours(elapsedMilliseconds)
    return if (hours > 0) {
        // Subtracting the whole hours, in minutes, leaves only the remaining minutes.
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(elapsedMilliseconds) -
                TimeUnit.HOURS.toMinutes(hours)
        if (minutes > 0) {
            String.format("%dh %dm", hours, minutes)
        } else {
            String.format("%dh", hours)
        }
    } else {
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(elapsedMilliseconds)
        if (minutes != 0L) {
            String.format("%dm", minutes)
        } else ""
    }
}

/**
 * The wording for this key is the format pattern and args fill its specifiers. String.format uses
 * the default locale.
 */
fun String.getFormattedWording(
    vararg args: Any,
): String = String.format(WasABI.getWordingString(this), *args)

/**
 * Colours each argument in the primary colour at its first occurrence in the formatted text. Null
 * arguments and ones not found are skipped, and a value that appears twice is coloured only at its
 * first match.
 */
fun String.getWordingWithHighlights(
    context: Context,
    vararg args: String?,
): SpannableString {
    // A null argument is formatted as "null" here, but it is still skipped when the highlights are
    // applied.
    val wordingText = WasABI.getWordingString(this).format(*args)
    @ColorInt val color = ContextCompat.getColor(context, com.orange.es.wasabi.R.color.colorPrimary)
    val highlightersList = args.toList()
    val spannableString = SpannableString(wordingText)
    highlightersList.forEach { highlighter ->
        if (highlighter != null && wordingText.indexOf(highlighter) != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                wordingText.indexOf(highlighter),
                highlighter.length + wordingText.indexOf(highlighter),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    return spannableString
}

/**
 * The view helpers above in the static form that activities, fragments and Java code call them
 * by (ViewUtils.replaceFragment(activity, ...)).
 */
object ViewUtils {
    /**
     * Called before screen-dependent drawing. Every helper here reads the context it is given at
     * each call, so there is no state to set up.
     */
    @JvmStatic
    fun init(context: Context) = Unit

    /**
     * Unlike the extension replaceFragment, this sets no custom animations.
     */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerFragmentLayout: Int, tag: String, addBackStack: Boolean) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(containerFragmentLayout, fragment, tag)
        if (addBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    @JvmStatic
    fun replaceFragmentAnimated(
        activity: FragmentActivity, fragment: Fragment, containerFragmentLayout: Int, tag: String,
        addBackStack: Boolean, transition: FragmentTransition
    ) = activity.replaceFragment(fragment, containerFragmentLayout, tag, addBackStack, transition)

    @JvmStatic
    fun addFragment(activity: BaseActivity<*>, fragment: Fragment, containerFragmentLayout: Int, tag: String, addBackStack: Boolean) =
        activity.addFragment(fragment, containerFragmentLayout, tag, addBackStack)

    @JvmStatic
    fun openActivity(context: Context, activityClass: Class<*>) = context.startActivity(activityClass)

    @JvmStatic
    fun openActivityWith(context: Context, activityClass: Class<*>, extras: (Intent) -> Unit) {
        // The lambda edits the Intent directly before the start, unlike the Bundle-based extension
        // startActivity.
        context.startActivity(Intent(context, activityClass).also(extras))
    }

    @JvmStatic
    @JvmOverloads
    fun launchActivity(context: Context, activityClass: Class<*>, extras: (Intent) -> Unit = {}) =
        openActivityWith(context, activityClass, extras)

    @JvmStatic
    fun openUrl(activity: FragmentActivity, url: String) = activity.openInBrowser(url)

    /**
     * Behaves exactly like openUrl.
     */
    @JvmStatic
    fun openLink(activity: FragmentActivity, url: String) = activity.openInBrowser(url)

    @JvmStatic
    fun openApp(activity: FragmentActivity, packageName: String) = activity.launchApp(packageName)

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.isTablet

    /**
     * Uses the same resource check as isTablet.
     */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean = context.isTablet

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Infix and binds tighter than ==, so uiMode is masked down to its night bits before the
     * comparison. Without the mask, the other uiMode bits would break the equality.
     */
    @JvmStatic
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // With no active network, activeNetwork is null and the capabilities come back null. Any
        // null on the way gives false. Only the INTERNET capability is checked, not whether the
        // network was validated.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    /** Marks an icon selected or not, so its selector drawable shows the matching state. */
    @JvmStatic
    fun setIconSelected(icon: ImageView, selected: Boolean) {
        icon.isSelected = selected
    }

    /** Enables or disables the view and, for a group, every view inside it. */
    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // The recursion reaches every descendant, not only the direct children.
        if (view is ViewGroup) for (i in 0 until view.childCount) setEnabledState(view.getChildAt(i), enabled)
    }

    @JvmStatic
    fun setMargins(left: Int, view: View, top: Int) = view.setMargins(left, top)

    /**
     * Sets the left and top margins, just like setMargins. Note the argument order: x, view, y.
     */
    @JvmStatic
    fun setPosition(x: Int, view: View, y: Int) = view.setMargins(x, y)

    @JvmStatic
    @JvmOverloads
    fun loadImage(imageView: ImageView, url: String?, center: Boolean = false) = imageView.loadImage(url, center)

    @JvmStatic
    fun loadBitmapDrawable(url: String): BitmapDrawable? = loadDrawableFromUrl(url)

    @JvmStatic
    @JvmOverloads
    fun setComposeContent(view: ComposeView?, content: @Composable () -> Unit, onClose: () -> Unit = {}) =
        app.navigation.setComposeContent(view, content, onClose)

    @JvmStatic
    fun formatDate(timeInMillis: Long): String = app.navigation.formatDate(timeInMillis)

    @JvmStatic
    fun getLocalizedText(key: String): String = WasABI.getWordingString(key)

    @JvmStatic
    fun getFormattedWording(key: String, vararg args: Any): String = key.getFormattedWording(*args)

    /**
     * Does the same as getFormattedWording. The overload below with a Context returns a
     * highlighted SpannableString instead.
     */
    @JvmStatic
    fun formatWording(key: String, vararg args: Any): String = key.getFormattedWording(*args)

    @JvmStatic
    fun formatWording(key: String, context: Context, vararg args: String?): SpannableString =
        key.getWordingWithHighlights(context, *args)

    @JvmStatic
    fun toAnnotatedString(text: SpannableString): AnnotatedString = text.toColoredAnnotatedString()
}
