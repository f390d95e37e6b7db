package com.hy.network

/**
 * 网络请求结果封装类
 * @param T 响应数据类型
 * @param isSuccess 请求是否成功，读作 [success]
 * @param result 响应数据，读作 [data]
 * @param resultCode 响应状态码，读作 [code]
 * @param resultError 响应消息，读作 [msg]
 */
class NetRequestResult<T>(
    isSuccess: Boolean,
    result: T?,
    resultCode: Int = 0,
    resultError: String? = null
) {
    val success: Boolean = isSuccess
    val data: T? = result
    val code: Int = resultCode
    val msg: String? = resultError

    /**
     * Same format as the generated data-class form; data is printed in full.
     */
    override fun toString(): String {
        return "NetRequestResult(success=$success, data=$data, code=$code, msg=$msg)"
    }
}
