/*
 * Caches a single instance built by a creator that takes one argument, using double-checked
 * locking on a volatile field. The creator is released after its single run, so arguments passed
 * afterwards are ignored.
 */
package com.ixlevex.android.data.di

open class SingletonHolder<out T : Any, A>(creator: (arg: A) -> T) {
    private var creator: ((arg: A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun initInstance(arg: A) {
        if (instance != null) return
        synchronized(this) {
            if (instance == null) {
                instance = creator!!(arg)
                creator = null
            }
        }
    }

    /**
     * Throws a NullPointerException until initInstance or getInstance(arg) has run.
     */
    @Synchronized
    fun getInstance(): T = instance!!

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
