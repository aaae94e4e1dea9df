package com.dradador.shoppingguide.util.stat.model.page;

import java.io.Serializable;

/**
 * The page a list page was opened from, for statistics.
 */
public class PageFromStat implements Serializable {
}
