/*
 * One-shot events from view models: showing or hiding a loading indicator with optional text, or
 * showing a toast.
 */
package state

/**
 * ViewModel 发给界面的一次性事件（不是 sealed：界面只处理认得的几种，可以不写 else）
 */
abstract class UiEvent {

    class Loading(val isShow: Boolean, val message: String?) : UiEvent()

    /** 吐司提示 */
    class Message(val message: String) : UiEvent()
}
