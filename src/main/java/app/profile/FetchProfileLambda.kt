/*
 * Copies the selected profile's team into the view model's state, or does nothing without a
 * profile.
 */
package app.profile

class FetchProfileLambda(
private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        val profile = viewModel.fetchSelectedProfile()
        profile?.let { p ->
            viewModel.reduceState { copy(myTeam = p.myTeam) }
        }
    }
}
