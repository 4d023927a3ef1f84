/*
 * Sorts ProvinceSortBean entries by their sort letters in string order, and puts the "#" entries
 * after all others.
 */
package app.core.lib.utils;

import com.obmetia.baseliabrary.bean.ProvinceSortBean;

import java.util.Comparator;

/**
 * Orders entries by their index letter, with the "#" group last.
 */
public class PinyinComparator implements Comparator<ProvinceSortBean> {

    @Override
    public int compare(ProvinceSortBean o1, ProvinceSortBean o2) {
        String a = o1.getSortLetters();
        String b = o2.getSortLetters();
        // Equal letters return 0 first, so two "#" entries tie instead of each claiming to be the
        // larger.
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }
}
