/*
 * Orders ContentBean items by their letters string, with "@" first, "#" last and everything else
 * in String.compareTo order. A lazily created shared instance is available through getInstance.
 */
package com.selvelio.dzkxt.lg.utils;

import com.selvelio.dzkxt.lg.bean.ContentBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContentBean> {


    @Override
    public int compare(ContentBean o1, ContentBean o2) {

        // Examples: "@" against "A" gives -1, "#" against "Z" gives 1, and "B" against "A" gives 1
        // from compareTo. A null letters value on o1 throws.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")|| o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")|| o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
    public static PinyinComparator instance=null;
    /**
     * The instance is created on the first call and returned again on every later call.
     */
    public static PinyinComparator getInstance() {
        if (instance==null) {
            instance = new PinyinComparator();
        }
        return instance;
    }
}
