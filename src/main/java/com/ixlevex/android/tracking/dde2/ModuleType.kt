/*
 * Names the kinds of content module that tracking can report, with ddeValue holding the lowercase
 * string that is sent.
 */
package com.ixlevex.android.tracking.dde2

enum class ModuleType(val ddeValue: String) {
    INGREDIENT("ingredient"),
    DISH("dish"),
    COURSE("course"),
    CUISINE("cuisine"),
    CHEF("chef"),
    TECHNIQUE("technique"),
    SEASONAL("seasonal"),
    DIET("diet"),
    RECIPE("recipe"),
    BROWSE("browse"),
    NAVIGATION("navigation"),
    FOOTER("footer")
}
