/*
 * Extension helpers that copy values into a Gson JsonObject: merge overwrites keys already
 * present, while addPropertyIfAbsent and mergeIfAbsent keep the existing value. Both merge
 * variants return the receiver.
 */
package app.logger.params

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * 如果不存在，就添加属性（自动判断类型）
 * @param key 属性名
 * @param value 属性值
 */
fun JsonObject.addPropertyIfAbsent(key: String, value: Any?) {
    if (has(key)) {
        return
    }
    if (value == null) {
        return
    }
    // Values of any other type are dropped silently.
    when (value) {
        is Boolean -> addProperty(key, value)
        is String -> addProperty(key, value)
        is Number -> addProperty(key, value)
        is JsonElement -> add(key, value)
        else -> {

        }
    }
}

/**
 * 存在属性则覆盖，没有属性则添加
 */
fun JsonObject.merge(jsonObject: JsonObject): JsonObject {
    for (entry in jsonObject.entrySet()) {
        add(entry.key, entry.value)
    }
    return this
}

/**
 * 存在属性则跳过，没有属性则添加（自动判断类型）
 */
fun JsonObject.mergeIfAbsent(jsonObject: JsonObject): JsonObject {
    for (entry in jsonObject.entrySet()) {
        val key = entry.key
        // Entries are JsonElements, so each one takes the JsonElement branch.
        addPropertyIfAbsent(key, entry.value)
    }
    return this
}
