/*
 * A request's state: loading, success with untyped data, or an error message.
 */
package network

sealed class ApiResult {
    object Loading : ApiResult()
    data class Success(val data: Any) : ApiResult()
    data class Error(val message: String) : ApiResult()
}
