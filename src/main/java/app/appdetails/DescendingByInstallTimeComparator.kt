/*
 * Orders PackagesInfoModel items by firstInstallTime, largest first, by swapping compareValues'
 * arguments.
 */
package app.appdetails

import model.PackagesInfoModel

class DescendingByInstallTimeComparator<T>: java.util.Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        o as PackagesInfoModel
        o1 as PackagesInfoModel

        return compareValues(o1.firstInstallTime, o.firstInstallTime)

    }

}
