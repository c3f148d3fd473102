/*
 * Keeps only characters in the U+4E00 to U+9FA5 range and caps the field at five characters in
 * total.
 */
package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * 姓名输入：只收中文，最多 5 个字（最少 2 个字在保存时检查）
 */
class FullNameInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (source[i] in '\u4e00'..'\u9fa5') kept.append(source[i])
        }
        // 替换掉 dest 中 [dstart, dend) 之后还能放下的字数
        val room = MAX_LENGTH - (dest.length - (dend - dstart))
        if (kept.length > room) kept.setLength(maxOf(room, 0))
        // 一个字都没去掉时返回 null，表示原样接受
        return if (kept.length == end - start) null else kept
    }

    companion object {
        private const val MAX_LENGTH = 5
    }
}
