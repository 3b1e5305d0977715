/*
 * Base for per-class Gson converters: the class declares both JsonSerializer and JsonDeserializer
 * but leaves those interface methods to subclasses, which build on the helpers here field by
 * field. Each field value goes through serialize or deserialize. These use a JsonAdapter-style
 * adapter class when one is given, built once and cached in the shared companion, and otherwise
 * defer to the Gson context. deserialize can also substitute a default when a non-null field is
 * missing. Field names are translated once per instance and memoized, and the type helpers build
 * the generic types passed to those calls.
 */
package app.json

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * annotatedPolicy, when non-null, replaces the Gson instance's own naming strategy in
 * translateFieldName, and clazz is the class whose declared fields are looked up there.
 */
abstract class GsonAdapterBase(
    private val gson: Gson,
    private val clazz: Class<*>,
    private val annotatedPolicy: FieldNamingPolicy?
) : JsonSerializer<Any>, JsonDeserializer<Any> {

    /**
     * Maps a field name to its JSON name; it is guarded by the instance lock that
     * translateFieldName takes.
     */
    private val fieldNames: MutableMap<String, String> = HashMap()

    companion object {
        // Instantiates adapter classes through Gson's internal constructor lookup, with no
        // instance creators registered.
        private val constructorFactory = ConstructorConstructor(emptyMap())
        // Shared by all instances and guarded by synchronizing on the companion object, so a
        // successfully built adapter factory is reused for its class.
        private val adapterCache = HashMap<Class<*>, TypeAdapterFactory>()

        fun getAdapter(adapterClass: Class<*>?): TypeAdapterFactory? {
            if (adapterClass == null) return null
            return synchronized(this) {
                adapterCache.getOrPut(adapterClass) { createAdapter(adapterClass) }
            }
        }

        // Accepts the same kinds of class as Gson's JsonAdapter annotation: a factory is used as
        // is, a TypeAdapter is wrapped so every type gets that one instance, and a serializer
        // and/or deserializer is wrapped into a tree adapter; anything else throws.
        private fun createAdapter(adapterClass: Class<*>): TypeAdapterFactory {
            val ref = constructorFactory.get(TypeToken.get(adapterClass))
            val instance = ref.construct()
            return when (instance) {
                is TypeAdapterFactory -> instance
                is TypeAdapter<*> -> FixedAdapterFactory(instance)
                is JsonSerializer<*>, is JsonDeserializer<*> -> CompositeAdapterFactory(
                    instance as? JsonSerializer<*>,
                    instance as? JsonDeserializer<*>
                )

                else -> throw RuntimeException("Class $adapterClass is not a valid argument for JsonAdapter annotation.")
            }
        }

        private class FixedAdapterFactory(private val adapter: TypeAdapter<*>) : TypeAdapterFactory {
            override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
                @Suppress("UNCHECKED_CAST")
                return adapter as TypeAdapter<T>
            }
        }

        private class CompositeAdapterFactory(
            private val serializer: JsonSerializer<*>?,
            private val deserializer: JsonDeserializer<*>?
        ) : TypeAdapterFactory {
            /**
             * Passing this factory as the skip-past argument lets TreeTypeAdapter ask Gson for the
             * next delegate when only one side is given.
             */
            override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T> {
                @Suppress("UNCHECKED_CAST")
                return TreeTypeAdapter(
                    serializer as? JsonSerializer<T>,
                    deserializer as? JsonDeserializer<T>,
                    gson,
                    type,
                    this
                )
            }
        }
    }

    /**
     * Uses annotatedPolicy if set, else Gson's strategy; a name from SerializedNameResolver wins,
     * otherwise the strategy translates the field declared directly on clazz, and getDeclaredField
     * throws NoSuchFieldException for fields it does not declare.
     */
    @Synchronized
    @Throws(NoSuchFieldException::class)
    fun translateFieldName(fieldName: String): String {
        return fieldNames.getOrPut(fieldName) {
            val strategy = annotatedPolicy ?: gson.fieldNamingStrategy()
            SerializedNameResolver.find(fieldName, strategy)
                ?: strategy.translateName(clazz.getDeclaredField(fieldName))
        }
    }

    /**
     * Reads one value; adapterNullsafe wraps the custom adapter so JSON null reads as null, and
     * nonNull asks for a substitute instead of null.
     */
    fun <T> deserialize(
        context: JsonDeserializationContext,
        adapterClass: Class<*>?,
        adapterNullsafe: Boolean,
        json: JsonElement?,
        type: Type,
        nonNull: Boolean
    ): T {
        var adapter =
            Companion.getAdapter(adapterClass)?.create(gson, TypeToken.get(type))
        if (adapter != null && adapterNullsafe) adapter = adapter.nullSafe()

        // A null element or, for primitive class types, an empty JSON string counts as missing;
        // e.g. "" for an int field yields null here and then 0 when nonNull.
        val value = when {
            json == null -> null
            json == emptyString && type is Class<*> && type.isPrimitive -> null
            adapter != null -> adapter.fromJsonTree(json)
            else -> context.deserialize<Any?>(json, type)
        } as Any?

        return if (nonNull && value == null) {
            // Primitive and boxed types map to zero, false or an empty string, e.g.
            // Long::class.javaObjectType gives 0L; other types get null here and go to the steps
            // below.
            val defaultValue = when (type) {
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType -> false

                Byte::class.javaPrimitiveType,
                Byte::class.javaObjectType -> 0.toByte()

                Char::class.javaPrimitiveType,
                Char::class.javaObjectType -> 0.toChar()

                Short::class.javaPrimitiveType,
                Short::class.javaObjectType -> 0.toShort()

                Int::class.javaPrimitiveType,
                Int::class.javaObjectType -> 0

                Long::class.javaPrimitiveType,
                Long::class.javaObjectType -> 0L

                Float::class.javaPrimitiveType,
                Float::class.javaObjectType -> 0.0f

                Double::class.javaPrimitiveType,
                Double::class.javaObjectType -> 0.0

                String::class.java -> ""
                else -> null
            } as Any?

            if (defaultValue != null) {
                defaultValue
            } else {
                val typeKey = TypeToken.get(type)
                val rawType = typeKey.rawType

                // A concrete class with a public no-arg constructor supplies its own default; a
                // missing constructor falls through, while an exception thrown inside the
                // constructor is rethrown unwrapped.
                try {
                    if (!rawType.isInterface && (rawType.modifiers and Modifier.ABSTRACT) == 0) {
                        return rawType.getConstructor().newInstance() as T
                    }
                } catch (e: NoSuchMethodException) {
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }

                // Otherwise a placeholder tree shaped like the raw type is deserialized, so e.g. a
                // List field becomes an empty list.
                val fallback = when {
                    CharSequence::class.java.isAssignableFrom(rawType) ||
                            StringLike::class.java.isAssignableFrom(rawType) -> emptyString

                    rawType.isArray ||
                            Collection::class.java.isAssignableFrom(rawType) ||
                            ArrayLike::class.java.isAssignableFrom(rawType) -> emptyArray

                    Number::class.java.isAssignableFrom(rawType) ||
                            NumberLike::class.java.isAssignableFrom(rawType) -> zero

                    // Enums take their first declared constant; an enum with none is reported as a
                    // syntax error.
                    Enum::class.java.isAssignableFrom(rawType) -> {
                        val enumConstants = rawType.enumConstants
                        if (enumConstants != null && enumConstants.isNotEmpty()) {
                            return enumConstants[0] as T
                        }
                        throw JsonSyntaxException(
                            IllegalArgumentException("Enum $rawType should have at least one instance.")
                        )
                    }

                    else -> emptyObject
                }

                // The placeholder passes through the same custom adapter as real data would.
                if (adapter != null) adapter.fromJsonTree(fallback) else context.deserialize<Any?>(fallback, type)
            }
        } else {
            value
        } as T
    }

    /**
     * Returns the value under name, else under each alternate in order; a key holding explicit
     * JSON null yields a JsonNull element, which stops the search.
     */
    fun findElement(obj: JsonObject, name: String, vararg alternates: String): JsonElement? {
        var element = obj.get(name)
        for (alt in alternates) {
            if (element != null) break
            element = obj.get(alt)
        }
        return element
    }

    /**
     * The owner type is null, so e.g. List::class.java with [String::class.java] yields
     * List<String>.
     */
    fun parameterizedType(raw: Class<*>, params: Array<Type>): Type {
        return `$Gson$Types`.newParameterizedTypeWithOwner(null, raw, *params)
    }

    fun arrayOf2(type: Type): Type {
        return `$Gson$Types`.arrayOf(type)
    }

    /**
     * With a custom adapter the value is written through it, and nullSafe turns a null src into
     * JSON null; otherwise the context serializes it with the declared type.
     */
    fun serialize(
        context: JsonSerializationContext,
        adapterClass: Class<*>?,
        adapterNullsafe: Boolean,
        src: Any?,
        type: Type
    ): JsonElement? {
        @Suppress("UNCHECKED_CAST")
        var adapter =
            Companion.getAdapter(adapterClass)?.create(gson, TypeToken.get(type) as TypeToken<Any?>)
        if (adapter != null && adapterNullsafe) adapter = adapter.nullSafe()

        return if (adapter != null) {
            adapter.toJsonTree(src)
        } else {
            context.serialize(src, type)
        }
    }

    /**
     * Resolves type variables in toResolve against type, e.g. a field typed T seen through
     * Box<String> resolves to String.
     */
    fun resolveType(type: Type, toResolve: Type): Type {
        return `$Gson$Types`.resolve(type, `$Gson$Types`.getRawType(type), toResolve)
    }

    fun findTypeVariable(name: String, declaringClass: Class<*>): Type {
        // Throws NoSuchElementException when declaringClass has no type parameter with that name.
        return declaringClass.typeParameters.first { it.name == name }
    }

    /**
     * Takes upper bounds first, while the constructor takes lower bounds first.
     */
    fun wildcardType(upperBounds: Array<out Type>, lowerBounds: Array<out Type>): Type {
        return WildcardTypeImpl(lowerBounds, upperBounds)
    }

    class WildcardTypeImpl(
        private val lowerBounds: Array<out Type>,
        private val upperBounds: Array<out Type>
    ) : WildcardType {
        override fun getUpperBounds() = upperBounds

        override fun getLowerBounds() = lowerBounds
    }
}
