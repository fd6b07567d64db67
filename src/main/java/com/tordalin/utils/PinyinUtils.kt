/*
 * Sorts country entries by pinyin. PinyinUtils turns Chinese characters into their pinyin
 * initials, and PinyinComparator uses those initials to order names that share an index letter.
 */
package com.tordalin.utils

import com.tordalin.entity.SortModel
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object PinyinUtils {
    /**
     * The output is lowercase and toneless, so each reading starts with a plain letter; a
     * character with several readings uses the first one the library returns.
     */
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /** Pinyin initials of the Chinese characters ("中国" gives "zg"); other characters stay as they are. */
    fun getFirstSpell(s: String) = s.map { c ->
        PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull()?.first() ?: c
    }.joinToString("")
}

/** Orders countries by their index letter, "#" last, then by the initials of their names. */
class PinyinComparator : Comparator<SortModel> {
    /**
     * Letters "B" and "#" give 1, which places # after B; two "Z" entries are compared by
     * initials, such as "zg" against "zj".
     */
    override fun compare(a: SortModel, b: SortModel) = when {
        a.letter == b.letter -> PinyinUtils.getFirstSpell(a.area).compareTo(PinyinUtils.getFirstSpell(b.area))
        a.letter == "#" -> 1
        b.letter == "#" -> -1
        else -> a.letter.compareTo(b.letter)
    }
}
