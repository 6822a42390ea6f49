package com.teltenex.calculator.viewmodel;

/**
 * Natural ordering looks only at the installed flag, ignoring the icon URL and title.
 */
public class SortableItem implements Comparable {

    public String iconUrl;
    public String title;
    public String apkUrl;
    public String packageName;

    public boolean installed;

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException if the other item is not a SortableItem.
        return compareInstalled((SortableItem) other);
    }

    // Orders by the installed flag only
    public int compareInstalled(SortableItem other) {
        // A set flag compares as greater than a clear one; two items with the same flag are equal.
        if (installed && !other.installed) {
            return 1;
        }
        if (other.installed && !installed) {
            return -1;
        }
        return 0;
    }
}
