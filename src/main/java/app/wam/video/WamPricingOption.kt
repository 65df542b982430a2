/*
 * Holds one pricing offer for a content id, with separate rental and purchase periods, each turned
 * into a duration in milliseconds. PricingPeriod first maps the integer unit code onto a
 * PeriodUnit, then scales the amount to milliseconds. Minutes, hours and days use fixed TimeUnit
 * factors. Months and years are measured on the calendar from the moment of construction.
 */
package app.wam.video

import com.orange.es.wasabi.PeriodUnit
import content.ContentId
import java.util.Calendar
import java.util.concurrent.TimeUnit

data class WamPricingOption constructor(
    val id: ContentId,
    val price: Float?,
    val type: String?,
    val availableRental: PricingPeriod,
    val availablePurchase: PricingPeriod
) {

    // Converts a period unit code and an amount of that unit into milliseconds from now
    class PricingPeriod(unit: Int?, amount: Int?) {

        /**
         * Set once in init and never recomputed, so for months and years it reflects the date on
         * which the object was built; any unmatched unit or null amount leaves it at 0.
         */
        val durationMillis: Long

        init {
            // A null unit, or a code equal to none of the listed values, falls through to
            // NOT_SPECIFIED, which later yields 0.
            val periodUnit = when (unit) {
                PeriodUnit.NOT_SPECIFIED.value -> {
                    PeriodUnit.NOT_SPECIFIED
                }
                PeriodUnit.MINUTES.value -> {
                    PeriodUnit.MINUTES
                }
                PeriodUnit.HOURS.value -> {
                    PeriodUnit.HOURS
                }
                PeriodUnit.DAYS.value -> {
                    PeriodUnit.DAYS
                }
                PeriodUnit.MONTHS.value -> {
                    PeriodUnit.MONTHS
                }
                PeriodUnit.YEARS.value -> {
                    PeriodUnit.YEARS
                }
                else -> {
                    PeriodUnit.NOT_SPECIFIED
                }
            }

            durationMillis = when (periodUnit) {

                PeriodUnit.MINUTES -> {
                    if (amount != null)
                        // For example, amount 90 gives 90 × 60,000 = 5,400,000 ms.
                        TimeUnit.MINUTES.toMillis(amount.toLong())
                    else
                        0
                }
                PeriodUnit.HOURS -> {
                    if (amount != null)
                        TimeUnit.HOURS.toMillis(amount.toLong())
                    else
                        0
                }
                PeriodUnit.DAYS -> {
                    if (amount != null)
                        TimeUnit.DAYS.toMillis(amount.toLong())
                    else
                        0
                }
                PeriodUnit.MONTHS -> {
                    if (amount != null) {
                        // Month lengths vary, so the span comes from Calendar.add on the current
                        // date; adding 1 month on January 31 lands on the last day of February,
                        // giving 28 or 29 days.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.MONTH, amount)
                        calendar.timeInMillis - System.currentTimeMillis()
                    } else
                        0
                }
                PeriodUnit.YEARS -> {
                    if (amount != null) {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, amount)
                        calendar.timeInMillis - System.currentTimeMillis()
                    } else
                        0
                }
                else -> {
                    0
                }
            }
        }
    }
}
