// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is served by no registry).
// One in-process database: a JSON tree that lives while the process runs. Only the members the app calls.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private val gson = Gson()

class FirebaseDatabase private constructor() {
    // Never changed in place: each write builds new objects along its path, so a snapshot stays as it was read.
    internal var root: JsonElement? = null

    fun getReference(path: String) = DatabaseReference(this, emptyList()).child(path)

    // Every URL names this app's one database; only its path is used.
    fun getReferenceFromUrl(url: String) = getReference(url.substringAfter("://").substringAfter('/', ""))

    companion object {
        private val instance = FirebaseDatabase()
        fun getInstance() = instance
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {
    fun child(pathString: String) = DatabaseReference(db, path + pathString.split('/').filter { it.isNotEmpty() })

    // Objects are stored field by field; null (or an object with no fields) removes the node.
    fun setValue(value: Any?): Task<Void> {
        db.root = put(db.root, path, value?.let { gson.toJsonTree(it) })
        return Tasks.forResult(null)
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val snapshot = DataSnapshot(path.fold(db.root) { node, key -> (node as? JsonObject)?.get(key) })
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }

    private fun put(node: JsonElement?, path: List<String>, value: JsonElement?): JsonElement? {
        if (path.isEmpty()) return value?.takeUnless { it is JsonObject && it.size() == 0 }
        val copy = JsonObject()
        (node as? JsonObject)?.entrySet()?.forEach { copy.add(it.key, it.value) }
        val child = put(copy[path[0]], path.drop(1), value)
        if (child == null) copy.remove(path[0]) else copy.add(path[0], child)
        return copy.takeUnless { it.size() == 0 }
    }
}

class DataSnapshot internal constructor(private val value: JsonElement?) {
    fun exists() = value != null

    // Children in key order.
    val children: Iterable<DataSnapshot>
        get() = (value as? JsonObject)?.let { obj -> obj.keySet().sorted().map { DataSnapshot(obj[it]) } } ?: emptyList()

    fun <T> getValue(type: Class<T>): T? = value?.let { gson.fromJson(it, type) }
}

class DatabaseError(private val message: String) {
    fun toException() = Exception(message)
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}
