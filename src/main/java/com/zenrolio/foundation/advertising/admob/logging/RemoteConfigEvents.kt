/*
 * Builds the RemoteAdUnitIdFetch event for one remote key, with result "complete", "error" or
 * "timeout". Only a completed fetch carries the id.
 */
package com.zenrolio.foundation.advertising.admob.logging

import unnamed.Event2
import unnamed.Property

/** Analytics events of the remote ad unit id fetches. */
object RemoteConfigEvents {
    /**
     * A null id is logged as an empty string.
     */
    @JvmStatic
    fun fetchComplete(key: String, id: String?): Event2 =
        Event2("RemoteAdUnitIdFetch", Property("key", key), Property("result", "complete"), Property("id", id.orEmpty()))

    @JvmStatic
    fun fetchError(key: String): Event2 =
        Event2("RemoteAdUnitIdFetch", Property("key", key), Property("result", "error"))

    @JvmStatic
    fun fetchTimeout(key: String): Event2 =
        Event2("RemoteAdUnitIdFetch", Property("key", key), Property("result", "timeout"))
}
