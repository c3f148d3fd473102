package app.ui.state

/**
 * Actions related to the version check.
 */
sealed class VersionAction {
    object Dismiss : VersionAction()

    object LoadUserInfo : VersionAction()

    /**
     * A data class, so two checks with equal isClick are equal.
     */
    data class Click(val isClick: Boolean) : VersionAction()
}
