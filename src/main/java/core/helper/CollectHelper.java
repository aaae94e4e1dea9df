package core.helper;

import android.text.TextUtils;

import com.dradador.shoppingguide.model.GoodsBean;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites' manage state: whether the list is being managed and the ids of the checked goods.
 */
public class CollectHelper {

    private boolean managing;
    private final Set<Integer> checked = new LinkedHashSet<>();

    public boolean isManaging() {
        return managing;
    }

    /** Switches managing on or off; either way nothing stays checked. */
    public void toggleManaging() {
        managing = !managing;
        checked.clear();
    }

    public void clear() {
        checked.clear();
    }

    public boolean isChecked(GoodsBean goods) {
        return checked.contains(goods.getId());
    }

    public void toggle(GoodsBean goods) {
        if (!checked.remove(goods.getId())) {
            checked.add(goods.getId());
        }
    }

    /** Checks or unchecks every goods of the list, or only the invalid ones. */
    public void check(List<GoodsBean> list, boolean invalidOnly, boolean check) {
        for (GoodsBean goods : list) {
            if (!invalidOnly || goods.getInvalid() == 1) {
                if (check) {
                    checked.add(goods.getId());
                } else {
                    checked.remove(goods.getId());
                }
            }
        }
    }

    /** The number of goods of the list, or of its invalid ones. */
    public int count(List<GoodsBean> list, boolean invalidOnly) {
        int count = 0;
        for (GoodsBean goods : list) {
            if (!invalidOnly || goods.getInvalid() == 1) {
                count++;
            }
        }
        return count;
    }

    /** Whether there are such goods and all of them are checked. */
    public boolean allChecked(List<GoodsBean> list, boolean invalidOnly) {
        int count = 0;
        for (GoodsBean goods : list) {
            if ((!invalidOnly || goods.getInvalid() == 1) && checked.contains(goods.getId())) {
                count++;
            }
        }
        return count > 0 && count == count(list, invalidOnly);
    }

    /** The checked ids joined by commas; empty when none is checked. */
    public String checkedIds() {
        return TextUtils.join(",", checked);
    }
}
