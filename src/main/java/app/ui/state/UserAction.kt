package app.ui.state

/**
 * User actions are represented as a sealed hierarchy,
 * with a subclass per action that can be initiated.
 */
sealed class UserAction {
    /**
     * Not a data class, so equal names do not make equal actions.
     */
    class UserFullNameChanged(val userFullName: String) : UserAction()
    object Clear : UserAction()
    object LoadUserInfo : UserAction()
}
