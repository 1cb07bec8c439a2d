/*
 * Holds one language entry: display name, locale name and code, each defaulting to empty.
 */
package com.example.deviceinfo.utilz.languages

import androidx.annotation.Keep

@Keep
data class LanguagesModel(
    val name : String = "",
    var localeName: String = "",
    var code: String = ""
)
