/*
 * Holds one integer count; as a data class, equal counts compare equal.
 */
package app.event

data class MessageCountRefreshEvent(val count: Int)
