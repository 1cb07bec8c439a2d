/*
 * Looks up a row's logo, name and shape views once, at construction, from whatever root it is
 * given.
 */
package com.deviceinfo.viewphone.information.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.deviceinfo.viewphone.information.R

/** One row of the phone tests list (recyclerview_phonefunctiontest). */
class RecyclerviewPhonefunctiontestBinding(val root: View) {
    /**
     * Each lookup runs when the binding is built; an id missing from root throws at that point,
     * because the declared types are non-null.
     */
    val ivLogo: ImageView = root.findViewById(R.id.ivLogo)
    val tvName: TextView = root.findViewById(R.id.tvName)
    val ivShape: ImageView = root.findViewById(R.id.ivShape)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RecyclerviewPhonefunctiontestBinding(inflater.inflate(R.layout.recyclerview_phonefunctiontest, parent, attachToParent))
    }
}
