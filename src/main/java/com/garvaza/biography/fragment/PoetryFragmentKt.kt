@file:JvmName("PoetryFragmentKt")

package com.garvaza.biography.fragment

import android.view.View

//扩展属性
internal var View.isHidden: Boolean
    get() = visibility != View.VISIBLE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }
