/*
 * Orders PackagesInfoModel items by app name, ignoring case through root-locale lowercasing; other
 * element types throw ClassCastException.
 */
package app.appdetails

import model.PackagesInfoModel
import java.util.Locale

class AppNameComparator<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        o as PackagesInfoModel
        o1 as PackagesInfoModel

        return o.appName.lowercase(Locale.ROOT).compareTo(o1.appName.lowercase(Locale.ROOT))

    }

}
