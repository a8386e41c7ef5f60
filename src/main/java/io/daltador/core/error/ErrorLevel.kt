package io.daltador.core.error

/**
 * 错误等级枚举
 */
enum class ErrorLevel {
    /**
     * Declaration order sets ordinal and compareTo: INFO lowest, CRITICAL highest.
     */
    INFO,     // 信息
    WARNING,  // 警告
    ERROR,    // 错误
    CRITICAL  // 严重
}
