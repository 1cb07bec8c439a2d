/*
 * Defines a sealed hierarchy of value holders: singleton objects for cases that carry no data, and
 * classes that keep their constructor values in public @JvmField fields named by single letters,
 * so Java code reads them as plain fields. Because the hierarchy is sealed, a Kotlin when over n_2
 * can cover every case without an else branch.
 */
package com.bugsnag.android


internal sealed class n_2 {

    object g_2 : n_2()

    /**
     * The parameters apiKey and sendThreads are not properties themselves; they are copied into
     * fields a and e, while b, c and d are declared directly as fields, so Java callers read all
     * five by letter.
     */
    class h_2(
        apiKey: String,
        @JvmField val b: Boolean,
        @JvmField val c: String?,
        @JvmField val d: Int,
        sendThreads: ThreadSendPolicy
    ) : n_2() {
        @JvmField val a: String = apiKey
        @JvmField val e: ThreadSendPolicy = sendThreads
    }

    class s_2(user: User) : n_2() {
        @JvmField val a: User = user
    }

    class n_3(
        @JvmField val a: Boolean,
        @JvmField val b: String?
    ) : n_2()

    class a_2(
        message: String,
        type: BreadcrumbType,
        timestamp: String,
        @JvmField val d: Map<String, Any?>?
    ) : n_2() {
        @JvmField val a: String = message
        @JvmField val b: BreadcrumbType = type
        @JvmField val c: String = timestamp
    }

    class l_2(
        id: String,
        @JvmField val b: String?,
        @JvmField val c: Int,
        @JvmField val d: Int
    ) : n_2() {
        @JvmField val a: String = id
    }

    object i_2 : n_2()

    object j_2 : n_2()

    object k_2 : n_2()

    class o_2 : n_2() {
        /**
         * Always false, because it is set to a constant and no constructor value can change it.
         */
        @JvmField val a = false
    }

    class m(@JvmField val a: String?) : n_2()

    /**
     * Has no fields, yet as a class each construction yields a separate instance, unlike the
     * singleton objects g_2, i_2, j_2 and k_2.
     */
    class p_2 : n_2()

    class d_2 : n_2()

    class b_2(@JvmField val a: String?, @JvmField val b: String?) : n_2()

    class q_2(
        @JvmField val a: Boolean,
        memoryTrimLevelDescription: String
    ) : n_2() {
        @JvmField val b: String = memoryTrimLevelDescription
    }

    class r_2(@JvmField val a: String?) : n_2()

    class c_2(
        section: String,
        @JvmField val b: String?,
        @JvmField val c: Any?
    ) : n_2() {
        @JvmField val a: String = section
    }

    class e_2(section: String) : n_2() {
        @JvmField val a: String = section
    }

    class f_2(section: String, @JvmField val b: String?) : n_2() {
        @JvmField val a: String = section
    }
}
