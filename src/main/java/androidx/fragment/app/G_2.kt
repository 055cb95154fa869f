package androidx.fragment.app

/** The fragment host activity, under the name the code imports. */
typealias G_2 = FragmentActivity
