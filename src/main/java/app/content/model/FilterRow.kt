/*
 * Holds a titled, serializable row of FilterItem entries, along with nested value objects
 * describing an API request and the ordering and filtering options offered. withItems builds a new
 * row with a replacement item list, while select changes the title in place. title is the only
 * reassignable property, but the items list itself stays mutable.
 */
package app.content.model

import navigation2.NavAction
import java.io.Serializable

data class FilterRow(
        override val id: String,
        override var title: String?,
        val subtitle: String?,
        val imageUrl: String?,
        override val items: ArrayList<FilterItem>,
        val isEditable: Boolean = false,
        val moreAction: NavAction?,
        val filterActionParameters: FilterActionParametersVO?,
        val filterParams: FilterParamsVO? = null
) : Section, Serializable {

    /** cache: the row's selection is kept to be restored later. */
    data class FilterParamsVO(val cache: Boolean?) : Serializable

    companion object {
        /**
         * Returns a new row equal to old apart from items. old is untouched, and newItems is
         * stored as the same list instance, not copied.
         */
        fun withItems(
                old: FilterRow,
                newItems: ArrayList<FilterItem>
        ): FilterRow {
            // isEditable and filterParams are passed so the copy keeps the old row's values.
            // Unlike copy(), only the listed fields carry over.
            return with(old) {
                FilterRow(
                        id = id,
                        title = title,
                        subtitle = subtitle,
                        imageUrl = imageUrl,
                        items = newItems,
                        isEditable = isEditable,
                        moreAction = moreAction,
                        filterActionParameters = filterActionParameters,
                        filterParams = filterParams
                )
            }
        }
    }

    /**
     * Assigns the given value, null included, to this row. Because title is a constructor
     * property, the row's equals and hashCode change with it.
     */
    override fun select(title: String?) {
        this.title = title
    }

    /**
     * Names a request by api, version and method with its parameters, plus the ordering and
     * filtering choices shown to the user. Every field may be null.
     */
    data class FilterActionParametersVO(
            val api : String?,
            val version: String?,
            val method: String?,
            val parameters: ParametersVO?,
            val orderBy : OrderByVO?,
            val filterBy : FilterByVO?
    ) : Serializable {
        data class ParametersVO(
                val content: String?,
                val genres: String?,
                val orderBy: String?,
                val services: String?,
                val subscription: String?,
                val pricingOption: String?,
                val pricingOptionCompass: String?,
                val from: String?,
                val count: String?,
                val deviceType: String?,
                val resolution: String?,
                val view: String?
        ) : Serializable

        data class OrderByVO(
                val label: String?,
                val options: ArrayList<OrderByVO.OptionsVO>?
        ) : Serializable {
            data class OptionsVO(
                    val label: String?,
                    val orderBy: String?,
                    val profileId : String?
            ) : Serializable
        }

        /**
         * Each option carries the services, subscription and pricing values it stands for, named
         * like the matching ParametersVO fields.
         */
        data class FilterByVO(
                val label: String?,
                val options: ArrayList<FilterByVO.OptionsVO>?
        ) : Serializable {
            data class OptionsVO(
                    val label: String?,
                    val services: String?,
                    val subscription: String?,
                    val pricingOption: String?,
                    val pricingOptionCompass: String?
            ) : Serializable
        }
    }
}
