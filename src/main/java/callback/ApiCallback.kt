/*
 * Carries one API result of type T to the caller, with data nullable even on success.
 */
package callback

/**
 * GameApi.dispatchResult's answer: onSuccess with the server's code and data, onFailed with the
 * server's or the request's code and message.
 */
interface ApiCallback<T> {
    fun onSuccess(code: Int, data: T?)

    fun onFailed(code: Int, msg: String?)
}
