/*
 * Converts a string to lowercase, toneless pinyin with ü written as v, using pinyin4j. Each
 * character takes the first reading in its array. It stays unchanged when it has no reading or
 * when the lookup throws.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * @receiver 需要转换为拼音的字符串
 * @param fullSpell 为 true 时转换全部字符，否则只转换第一个字符
 * @return 返回字符串的拼音，字符串为空时返回 null
 */
fun String?.fullSpell(fullSpell: Boolean): String? {
    val defaultFormat = HanyuPinyinOutputFormat().apply {
        vCharType = HanyuPinyinVCharType.WITH_V
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }
    // Null, empty or whitespace-only input returns null. Other input keeps its inner spaces as
    // plain characters.
    if (this?.trim()?.isEmpty() != false) {
        return null
    }
    val builder = StringBuffer()
    if (this != null) {
        for (i in this.indices) {
            val char = this[i]
            val array = try {
                PinyinHelper.toHanyuPinyinStringArray(char, defaultFormat)
            } catch (e: Throwable) {
                null
            }
            if (array?.isNotEmpty() != true) {
                builder.append(char)
            } else {
                builder.append(array[0])
            }

            // With fullSpell false, only index 0 is handled, so "ab" gives "a".
            if (!fullSpell) {
                break
            }
        }
    }

    return builder.toString()
}
