/*
 * Wraps a DataStore and declares no members of its own.
 */
package app.pagecache

import data.store.DataStore

class PageCacheClearer(private val repository: DataStore)
