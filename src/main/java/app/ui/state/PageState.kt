/*
 * Fixed set of page states, each a singleton, so they compare by identity.
 */
package app.ui.state

sealed class PageState {
    object Loading : PageState()
    object Empty : PageState()
    object Error : PageState()
    object Init : PageState()
    object Pause : PageState()
    object Restart : PageState()
}
