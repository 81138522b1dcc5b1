/*
 * Wraps Gson's usual adapter for every type: reading works as before and then calls postProcess on
 * any result that implements PostProcessable, while writing passes through unchanged.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Calls [PostProcessable.postProcess] on every object Gson has just read that implements it.
 */
class PostProcessingEnabler : TypeAdapterFactory {

    interface PostProcessable {
        fun postProcess()
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
        // otherwise use rather than wrapping itself again.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T {
                val value = delegate.read(reader)
                if (value is PostProcessable) {
                    value.postProcess()
                }
                return value
            }
        }
    }
}
