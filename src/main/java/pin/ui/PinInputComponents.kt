/*
 * Renders a four-slot PIN entry row of circular fields next to a button that shows or hides the
 * digits. PinInputLayout owns the visibility flag and passes it down to PinInputField and
 * TogglePinVisibilityButton. PinInputField keeps one text state and one focus requester per slot,
 * moves focus forward or back as digits are typed or cleared, and reports the joined PIN once
 * every slot holds a digit. Each slot's text field draws nothing itself; what the user sees comes
 * from animated content keyed on the slot's digit and the visibility flag.
 */
package pin.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R

@Composable
fun PinInputField(
    modifier: Modifier = Modifier,
    showDigits: Boolean,
    onValueChanged: (String) -> Unit,
    onFocused: (() -> Unit)?
) {
    // The slot count sizes both remembered lists, the loop bound, the completion check and the
    // choice of Done on the last slot.
    val pinLength = 4
    // Each slot has its own state, so editing one slot only changes that slot's value; remember
    // keeps all of them across recompositions.
    val pinValues = remember { List(pinLength) { mutableStateOf("") } }
    val focusRequesters = remember { List(pinLength) { FocusRequester() } }
    // -1 means no slot is marked focused. This state is written by the circle's click handler, by
    // typing that moves focus, and by focus-change callbacks.
    val currentFocusIndex = remember { mutableIntStateOf(-1) } // Start with no focus

    // Empty slots add nothing to the join: slots "1", "", "3", "4" give "134", whose length is 3.
    // The length reaches 4 only when all four slots hold a digit.
    val finalPin = remember {
        derivedStateOf { pinValues.joinToString("") { it.value } }
    }

    // The effect restarts whenever the joined string changes. Clearing a digit and typing it again
    // goes "1234" to "123" to "1234", so the callback fires a second time with the same PIN.
    LaunchedEffect(finalPin.value) {
        if (finalPin.value.length == pinLength) {
            onValueChanged(finalPin.value)
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until pinLength) {
            val isFocused = currentFocusIndex.intValue == index
            val currentValue = pinValues[index].value

            // Circle background color animation
            val backgroundColor by animateColorAsState(
                targetValue = if (isFocused) Color.White else Color.Transparent,
                label = "circleBackground"
            )

            Box(
                modifier = Modifier
                    .size(48.dp) // Fixed size for the circle
                    .background(backgroundColor, CircleShape)
                    .border(width = 2.dp, color = Color.White, shape = CircleShape)
                    .clickable {
                        // Tapping the circle focuses its text field and marks this slot as current
                        // right away, without waiting for the focus callback.
                        focusRequesters[index].requestFocus()
                        currentFocusIndex.intValue = index
                    },
                contentAlignment = Alignment.Center
            ) {
                // The transparent text and cursor mean this field only collects input and focus;
                // the slot's visible content comes from the AnimatedContent below.
                BasicTextField(
                    value = currentValue,
                    onValueChange = { newValue ->
                        if (newValue.length <= 1 && newValue.all { it.isDigit() }) {
                            pinValues[index].value = newValue
                            // A digit moves focus to the next slot unless this is the last slot
                            // (index 3), where focus stays. Clearing a slot moves focus back one
                            // slot unless this is slot 0.
                            if (newValue.isNotEmpty() && index < pinLength - 1) {
                                focusRequesters[index + 1].requestFocus()
                                currentFocusIndex.intValue = index + 1
                            } else if (newValue.isEmpty() && index > 0) {
                                currentFocusIndex.intValue = index - 1
                                focusRequesters[index - 1].requestFocus()
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(focusRequesters[index])
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // onFocused runs every time any slot gains focus, not only the
                                // first time.
                                onFocused?.invoke()
                                currentFocusIndex.intValue = index
                            } else if (currentFocusIndex.intValue == index) {
                                // The index is cleared only if it still points at this slot. When
                                // typing moves focus from slot 0 to slot 1, the index is already 1
                                // before slot 0 loses focus, so it is not reset to -1.
                                currentFocusIndex.intValue = -1
                            }
                        }
                        .pointerInput(Unit) {}
                        .focusable(enabled = false)
                        .clickable(enabled = false) { },
                    singleLine = true,
                    textStyle = TextStyle(color = Color.Transparent),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = if (index == pinLength - 1) ImeAction.Done else ImeAction.Next
                    ),
                    cursorBrush = SolidColor(Color.Transparent),
                    interactionSource = remember { MutableInteractionSource() },
                    decorationBox = { innerTextField -> innerTextField() }
                )

                // Animation for the digits
                AnimatedContent(
                    targetState = Pair(currentValue, showDigits),
                    label = "pinContentTransition"
                ) {
                    // Keying on the pair means both a new digit and a change in visibility start a
                    // content transition.
                    PinFieldContent(isFocused)(this, it)
                }
            }
        }
    }
}

@Composable
fun PinInputLayout(
    checkPin: (String) -> Unit,
    modifier: Modifier,
    onPinValid: (() -> Unit)? = null,
    onFocused: (() -> Unit)? = null
) {
    // The visibility flag lives here so the toggle button and the fields read the same value.
    val visible = remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // After every completed four-digit entry, checkPin runs first and onPinValid runs after
        // it. checkPin returns nothing, so onPinValid runs whatever the check finds.
        PinInputField(
            showDigits = visible.value,
            onValueChanged = {
                checkPin(it)
                onPinValid?.invoke()
            },
            onFocused = onFocused
        )

        TogglePinVisibilityButton(visible = visible.value) {
            visible.value = !visible.value
        }
    }
}

@Composable
fun TogglePinVisibilityButton(
    visible: Boolean,
    onClick: () -> Unit
) {
    // The two colors invert together: when digits are shown the fill is white and the icon black,
    // and when hidden the fill is transparent and the icon white.
    val backgroundColor by animateColorAsState(
        targetValue = if (visible) Color.White else Color.Transparent,
        label = "BackgroundColorAnimation"
    )
    val iconTint by animateColorAsState(
        targetValue = if (visible) Color.Black else Color.White,
        label = "IconTintAnimation"
    )

    // The clip comes before the background, so the animated fill and the click area follow the
    // circle rather than the square bounds.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(backgroundColor)
            .border(2.dp, Color.White, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_eye),
            contentDescription = "Toggle PIN visibility",
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
    }
}
