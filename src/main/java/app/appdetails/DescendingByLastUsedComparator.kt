/*
 * Orders PackagesInfoModel items by lastUsed, largest first, because compareValues' arguments are
 * swapped.
 */
package app.appdetails

import model.PackagesInfoModel

class DescendingByLastUsedComparator<T>: java.util.Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        o as PackagesInfoModel
        o1 as PackagesInfoModel

        return compareValues(o1.lastUsed, o.lastUsed)
    }

}
