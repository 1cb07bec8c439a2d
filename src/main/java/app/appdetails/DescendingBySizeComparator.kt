/*
 * Orders PackagesInfoModel items by size, largest first, by swapping compareValues' arguments.
 */
package app.appdetails

import model.PackagesInfoModel

class DescendingBySizeComparator<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        o as PackagesInfoModel
        o1 as PackagesInfoModel

        return compareValues(o1.size, o.size)
    }

}
