package com.lanlatix.app.utils.widget;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Gives each item its index letter and sorts the items by letter, then by their text in pinyin
 * order. The letter of a Chinese first character is found with the Chinese collator (which orders
 * by pinyin) against the first common character of each letter; Latin letters index as
 * themselves, anything else under "#".
 */
public class IndexBarDataHelper {

    private static final String BOUNDS = "阿八擦搭鹅发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * The i-th letter pairs with the i-th character of BOUNDS, so both must keep one length and
     * ascending order; no pinyin syllable starts with I, U or V.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public IndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        for (BaseIndexPinyinBean bean : datas) {
            bean.setBaseIndexPinyin(bean.getTarget());
            bean.setBaseIndexTag(letterOf(bean.getTarget()));
        }
        // "#" items go last, then items sort by letter, then by full text in collator order.
        Collections.sort(datas, (a, b) -> {
            boolean aOther = "#".equals(a.getBaseIndexTag());
            boolean bOther = "#".equals(b.getBaseIndexTag());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            int byTag = a.getBaseIndexTag().compareTo(b.getBaseIndexTag());
            return byTag != 0 ? byTag : collator.compare(a.getBaseIndexPinyin(), b.getBaseIndexPinyin());
        });
        return this;
    }

    String letterOf(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char first = text.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        // Outside the basic CJK Unified Ideographs block, 0x4E00 to 0x9FA5.
        if (first < 0x4E00 || first > 0x9FA5) {
            return "#";
        }
        String letter = "#";
        // Keeps the last bound that collates at or before the character; a character before the
        // first bound stays "#".
        for (int i = 0; i < BOUNDS.length(); i++) {
            if (collator.compare(String.valueOf(BOUNDS.charAt(i)), String.valueOf(first)) <= 0) {
                letter = String.valueOf(LETTERS.charAt(i));
            }
        }
        return letter;
    }
}
