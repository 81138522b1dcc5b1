/*
 * Constants for the on-disk photo cache: its directory name and size limit.
 */
package com.ixlevex.android.data.local

object CacheConfig {
    const val DEFAULT_CACHE_DIR: String = "ixlevex_photos"
    const val DEFAULT_DISK_USAGE_BYTES: Int = 25 * 1024 * 1024 // 25 MiB
}
