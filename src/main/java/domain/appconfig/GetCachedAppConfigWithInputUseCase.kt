package domain.appconfig

import app.api2.AppConfigApi
import app.model3.WamAppConfiguration
import app.result2.Result2
import app.usecase2.SuspendUseCase

class GetCachedAppConfigWithInputUseCase(
    private val appConfigurationRepository: AppConfigApi
) : SuspendUseCase<WamAppConfiguration, GetCachedAppConfigWithInputUseCase.GetCachedAppConfigInput> {

    /**
     * Any call throws NullPointerException and never returns a Result2.
     */
    override suspend fun run(input: GetCachedAppConfigInput): Result2<WamAppConfiguration> {
        throw NullPointerException()
    }

    /**
     * Input of [GetCachedAppConfigWithInputUseCase]; it carries no data.
     */
    class GetCachedAppConfigInput {

        /**
         * Only a comparison of an instance with itself returns true; comparing two distinct
         * instances throws NullPointerException instead of returning a result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is GetCachedAppConfigInput) {
                throw NullPointerException()
            }
            return false
        }

        /**
         * Putting an instance in a hash set or map as a key throws, because this always throws.
         */
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }

}
