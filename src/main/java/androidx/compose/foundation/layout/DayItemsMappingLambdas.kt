package androidx.compose.foundation.layout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.compose.NavHostKt
import app.viewmodel.DayItemVo
import app.navigation.Event
import navigation.NavigationLiveProgramVO
import app.result2.Result2
import wam.model.WamDayItem

class DayItemsMappingLambdas(val caseIndex: Int) : Function1<Any?, Any?> {
        override fun invoke(p1: Any?): Any? {
            return when (caseIndex) {
                0 -> {
                    WindowInsetsPadding_androidKt.i(p1 as WindowInsetsHolder)
                }
                1 -> {
                    NavHostKt.t(p1 as AnimatedContentTransitionScope<*>)
                }
                2 -> {
                    // Negation overflows for Int.MIN_VALUE, which maps to itself. Every other
                    // value returns its exact opposite.
                    p1 as Int
                    -p1
                }
                3 -> {
                    p1 as NavigationLiveProgramVO
                    Event(p1)
                }
                else -> {
                    val result = p1 as Result2
                    // Success maps each WamDayItem field by field into an DayItemVo and keeps
                    // list order. Failure yields an empty list, so callers can't tell a failure
                    // apart from a day list that is empty.
                    if (result is Result2.Success) {
            (result.value as List<WamDayItem>).map { 
                DayItemVo(
                    it.id,
                    it.startTime,
                    it.endTime,
                    it.label,
                    it.labelExtended,
                    it.isToday,
                    it.isSelected
                )
            }
        } else if (result is Result2.Failure) {
            emptyList()
        } else {
            throw NoWhenBranchMatchedException()
        }
                }
            }
        }
    }
