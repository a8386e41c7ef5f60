package io.daltador.core.error

/**
 * 错误分类枚举
 */
enum class ErrorCategory(categoryName: String) {
    /**
     * Constants are compared by identity in ErrorCode.getByCategory, not by name.
     */
    NETWORK("NETWORK"),       // 网络错误
    AUTH("AUTH"),             // 认证错误
    PAYMENT("PAYMENT"),       // 支付错误
    VALIDATION("VALIDATION"), // 验证错误
    PERMISSION("PERMISSION"), // 权限错误
    SYSTEM("SYSTEM"),         // 系统错误
    BUSINESS("BUSINESS"),     // 业务错误
    UNKNOWN("UNKNOWN")        // 未分类
}
