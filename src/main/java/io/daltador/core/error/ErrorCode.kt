/*
 * Maps each numeric error code to a string resource, a severity level and a category, and offers
 * lookups from a code back to its entry. Every constant passes all four constructor arguments, so
 * the default level and category are never used by the entries shown. The companion builds an
 * index keyed by code on first use; fromCode, isDefined and getAllCodes read that index, while
 * getByCategory and getByLevel scan the declared entries on every call. A code with no entry
 * resolves to ERR_UNKNOWN, whose own code 999 is also indexed.
 */
package io.daltador.core.error

import io.daltador.R

/**
 * 统一错误代码枚举
 * 定义所有错误代码及其对应的提示文本资源、等级和分类
 */
enum class ErrorCode(
    val code: Int,
    val stringRes: Int,
    val level: ErrorLevel = ErrorLevel.ERROR,
    val category: ErrorCategory = ErrorCategory.UNKNOWN
) {
    // ========== 未知错误（fromCode 的兜底值） ==========
    ERR_UNKNOWN(999, R.string.err_999, ErrorLevel.ERROR, ErrorCategory.SYSTEM),

    // ========== 认证相关错误 ==========
    ERR_1001(1001, R.string.err_1001, ErrorLevel.WARNING, ErrorCategory.AUTH),
    /**
     * Codes 1001 to 1011 form an unbroken AUTH run, all at WARNING level, so getByLevel(WARNING)
     * returns them alongside the validation, permission and 16xx entries.
     */
    ERR_1002(1002, R.string.err_1002, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1003(1003, R.string.err_1003, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1004(1004, R.string.err_1004, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1005(1005, R.string.err_1005, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1006(1006, R.string.err_1006, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1007(1007, R.string.err_1007, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1008(1008, R.string.err_1008, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1009(1009, R.string.err_1009, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1010(1010, R.string.err_1010, ErrorLevel.WARNING, ErrorCategory.AUTH),
    ERR_1011(1011, R.string.err_1011, ErrorLevel.WARNING, ErrorCategory.AUTH),

    /**
     * Single-entry BUSINESS groups such as 1101, 1201 and 1801 are all at ERROR level. Any
     * neighbouring code, for example 1102, has no entry and resolves to ERR_UNKNOWN.
     */
    ERR_1101(1101, R.string.err_1101, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_1201(1201, R.string.err_1201, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_1301(1301, R.string.err_1301, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_1302(1302, R.string.err_1302, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_1304(1304, R.string.err_1304, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_1305(1305, R.string.err_1305, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_1306(1306, R.string.err_1306, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    /**
     * The 14xx PAYMENT run has gaps: 1410, 1413 and 1423 are not declared, so fromCode(1410)
     * returns ERR_UNKNOWN and isDefined(1410) is false.
     */
    ERR_1401(1401, R.string.err_1401, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1402(1402, R.string.err_1402, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1403(1403, R.string.err_1403, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1404(1404, R.string.err_1404, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1405(1405, R.string.err_1405, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1406(1406, R.string.err_1406, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1407(1407, R.string.err_1407, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1408(1408, R.string.err_1408, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1409(1409, R.string.err_1409, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1411(1411, R.string.err_1411, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1412(1412, R.string.err_1412, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1414(1414, R.string.err_1414, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1415(1415, R.string.err_1415, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1416(1416, R.string.err_1416, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1417(1417, R.string.err_1417, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1418(1418, R.string.err_1418, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1419(1419, R.string.err_1419, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1420(1420, R.string.err_1420, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1421(1421, R.string.err_1421, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1422(1422, R.string.err_1422, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1424(1424, R.string.err_1424, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1425(1425, R.string.err_1425, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1426(1426, R.string.err_1426, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1427(1427, R.string.err_1427, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1428(1428, R.string.err_1428, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1429(1429, R.string.err_1429, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1430(1430, R.string.err_1430, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1431(1431, R.string.err_1431, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1432(1432, R.string.err_1432, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1433(1433, R.string.err_1433, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1434(1434, R.string.err_1434, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    /**
     * This resource name uses the error_ prefix rather than err_, so a search for err_1435 in the
     * resources will not find the text this entry points to.
     */
    ERR_1435(1435, R.string.error_1435, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_1436(1436, R.string.err_1436, ErrorLevel.ERROR, ErrorCategory.PAYMENT),

    /**
     * Unlike the other BUSINESS entries, 1601 to 1608 are WARNING level, so
     * getByCategory(BUSINESS) mixes WARNING and ERROR entries.
     */
    ERR_1601(1601, R.string.err_1601, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1602(1602, R.string.err_1602, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1603(1603, R.string.err_1603, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1604(1604, R.string.err_1604, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1605(1605, R.string.err_1605, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1606(1606, R.string.err_1606, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1607(1607, R.string.err_1607, ErrorLevel.WARNING, ErrorCategory.BUSINESS),
    ERR_1608(1608, R.string.err_1608, ErrorLevel.WARNING, ErrorCategory.BUSINESS),

    ERR_1701(1701, R.string.err_1701, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_1702(1702, R.string.err_1702, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_1801(1801, R.string.err_1801, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_1901(1901, R.string.err_1901, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_1902(1902, R.string.err_1902, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_2001(2001, R.string.err_2001, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_2101(2101, R.string.err_2101, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2102(2102, R.string.err_2102, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2103(2103, R.string.err_2103, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2104(2104, R.string.err_2104, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2108(2108, R.string.err_2108, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_2201(2201, R.string.err_2201, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2202(2202, R.string.err_2202, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2203(2203, R.string.err_2203, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_2301(2301, R.string.err_2301, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    /**
     * 2221 is declared after 2301, so getByCategory(BUSINESS) lists it after 2301. The index
     * lookup in fromCode is keyed by code and does not depend on declaration order.
     */
    ERR_2221(2221, R.string.err_2221, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2341(2341, R.string.err_2341, ErrorLevel.ERROR, ErrorCategory.BUSINESS),
    ERR_2342(2342, R.string.err_2342, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    ERR_3001(3001, R.string.err_3001, ErrorLevel.ERROR, ErrorCategory.BUSINESS),

    /**
     * 4002 and 4021 are PAYMENT entries outside the 14xx and 5xxx runs, so the category cannot be
     * inferred from the leading digit of a code.
     */
    ERR_4002(4002, R.string.err_4002, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_4021(4021, R.string.err_4021, ErrorLevel.ERROR, ErrorCategory.PAYMENT),

    ERR_5001(5001, R.string.err_5001, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5002(5002, R.string.err_5002, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5003(5003, R.string.err_5003, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5004(5004, R.string.err_5004, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5005(5005, R.string.err_5005, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5006(5006, R.string.err_5006, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5007(5007, R.string.err_5007, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5008(5008, R.string.err_5008, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5009(5009, R.string.err_5009, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5010(5010, R.string.err_5010, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5011(5011, R.string.err_5011, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5012(5012, R.string.err_5012, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5013(5013, R.string.err_5013, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5014(5014, R.string.err_5014, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5015(5015, R.string.err_5015, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5016(5016, R.string.err_5016, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5017(5017, R.string.err_5017, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    /**
     * The 52xx PAYMENT entries skip 5202, 5204, 5208 and 5210, which therefore resolve to
     * ERR_UNKNOWN.
     */
    ERR_5201(5201, R.string.err_5201, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5203(5203, R.string.err_5203, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5205(5205, R.string.err_5205, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5206(5206, R.string.err_5206, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5207(5207, R.string.err_5207, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5209(5209, R.string.err_5209, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5211(5211, R.string.err_5211, ErrorLevel.ERROR, ErrorCategory.PAYMENT),
    ERR_5212(5212, R.string.err_5212, ErrorLevel.ERROR, ErrorCategory.PAYMENT),

    // ========== 验证相关错误 ==========
    ERR_6001(6001, R.string.err_6001, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    /**
     * Validation codes run from 6001 to 6021 without 6013 and 6014, all at WARNING level.
     */
    ERR_6002(6002, R.string.err_6002, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6003(6003, R.string.err_6003, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6004(6004, R.string.err_6004, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6005(6005, R.string.err_6005, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6006(6006, R.string.err_6006, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6007(6007, R.string.err_6007, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6008(6008, R.string.err_6008, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6009(6009, R.string.err_6009, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6010(6010, R.string.err_6010, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6011(6011, R.string.err_6011, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6012(6012, R.string.err_6012, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6015(6015, R.string.err_6015, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6016(6016, R.string.err_6016, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6017(6017, R.string.err_6017, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6018(6018, R.string.err_6018, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6019(6019, R.string.err_6019, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6020(6020, R.string.err_6020, ErrorLevel.WARNING, ErrorCategory.VALIDATION),
    ERR_6021(6021, R.string.err_6021, ErrorLevel.WARNING, ErrorCategory.VALIDATION),

    // ========== 权限相关错误 ==========
    ERR_7001(7001, R.string.err_7001, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    /**
     * 7010 is absent from this permission run, and 7102 stands apart from the 70xx entries.
     */
    ERR_7002(7002, R.string.err_7002, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7003(7003, R.string.err_7003, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7004(7004, R.string.err_7004, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7005(7005, R.string.err_7005, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7006(7006, R.string.err_7006, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7007(7007, R.string.err_7007, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7008(7008, R.string.err_7008, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7009(7009, R.string.err_7009, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    ERR_7011(7011, R.string.err_7011, ErrorLevel.WARNING, ErrorCategory.PERMISSION),
    /**
     * Like ERR_1435, this entry points to an error_ prefixed resource rather than err_.
     */
    ERR_7102(7102, R.string.error_7102, ErrorLevel.WARNING, ErrorCategory.PERMISSION),

    // ========== 系统错误 ==========
    ERR_9000(9000, R.string.err_9000, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    /**
     * Every 9xxx entry is CRITICAL and SYSTEM. Together with 10000 and 10033 these are the only
     * CRITICAL entries, so getByLevel(CRITICAL) returns exactly this block.
     */
    ERR_9001(9001, R.string.err_9001, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9002(9002, R.string.err_9002, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9005(9005, R.string.err_9005, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9006(9006, R.string.err_9006, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9007(9007, R.string.err_9007, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9008(9008, R.string.err_9008, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9009(9009, R.string.err_9009, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_9100(9100, R.string.err_9100, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    ERR_10000(10000, R.string.err_10000, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM),
    /**
     * The semicolon ends the entry list. Kotlin requires it because the enum body continues with
     * the companion object.
     */
    ERR_10033(10033, R.string.err_10033, ErrorLevel.CRITICAL, ErrorCategory.SYSTEM);

    /**
     * None of the entries uses ErrorLevel.INFO or the categories NETWORK and UNKNOWN, so
     * getByLevel(INFO), getByCategory(NETWORK) and getByCategory(UNKNOWN) return empty lists.
     * getByCategory(SYSTEM) includes ERR_UNKNOWN as well as the 9xxx and 10xxx entries.
     */
    companion object {
        // 按错误码建立的索引，首次使用时创建
        private val codeMap: Map<Int, ErrorCode> by lazy {
            // associateBy keeps the last entry for a repeated key. If two constants ever shared a
            // code, fromCode would return the later-declared one and the earlier one could not be
            // reached by code. The lazy block runs once, under the default synchronized mode, on
            // the first call to fromCode, isDefined or getAllCodes.
            values().associateBy { it.code }
        }

        /**
         * 根据错误码获取对应的枚举值，未定义时返回 ERR_UNKNOWN
         */
        @JvmStatic
        fun fromCode(code: Int): ErrorCode {
            // Example: fromCode(1435) returns ERR_1435 and fromCode(1410) falls back to
            // ERR_UNKNOWN. The result is never null, so callers cannot tell a fallback from a real
            // 999 without also calling isDefined. @JvmStatic lets Java call ErrorCode.fromCode
            // directly; the other companion functions lack it and need the Companion reference
            // from Java.
            return codeMap[code] ?: ERR_UNKNOWN
        }

        /**
         * 检查错误码是否已定义
         */
        fun isDefined(code: Int): Boolean {
            // This is true for 999 because ERR_UNKNOWN is itself indexed, so isDefined(999) is
            // true while fromCode on any undeclared code also yields that entry.
            return codeMap.containsKey(code)
        }

        /**
         * 获取所有已定义的错误码
         */
        fun getAllCodes(): Set<Int> {
            // Returns the index's key set typed as read-only, including 999, not a separate copy
            // built per call. Its size equals the number of entries only while every code is
            // distinct.
            return codeMap.keys
        }

        /**
         * 根据错误分类获取错误码列表
         */
        fun getByCategory(category: ErrorCategory): List<ErrorCode> {
            // Each call scans values(), which allocates a fresh array, and returns a new list in
            // declaration order. Example: getByCategory(AUTH) yields ERR_1001 through ERR_1011,
            // eleven entries.
            return values().filter { it.category == category }
        }

        /**
         * 根据错误等级获取错误码列表
         */
        fun getByLevel(level: ErrorLevel): List<ErrorCode> {
            // Like getByCategory, this filters a fresh values() array on each call with no
            // caching. Example: getByLevel(CRITICAL) returns ERR_9000 through ERR_10033 in
            // declaration order, eleven entries.
            return values().filter { it.level == level }
        }
    }
}
