package com.hy.network

/**
 * 网络请求结果封装类
 * @param T 响应数据类型
 * @property success 请求是否成功
 * @property data 响应数据
 * @property code 响应状态码
 * @property msg 响应消息
 */
data class NetRequestResult<T>(
    val success: Boolean,
    val data: T?,
    val code: Int = 0,
    val msg: String? = null
) {
    /**
     * Same format as the generated data-class form; data is printed in full.
     */
    override fun toString(): String {
        return "NetRequestResult(success=$success, data=$data, code=$code, msg=$msg)"
    }
}
