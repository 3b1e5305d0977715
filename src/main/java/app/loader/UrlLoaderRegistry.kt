/*
 * Fills the shared loaders list by reflection. loadAll resolves a class by the bare name in
 * loaderClassName, with no package prefix, creates an instance and calls its loadMethodName method
 * with the list, so the entries come from that class.
 */
package app.loader

import java.lang.reflect.InvocationTargetException

@InternalMarker
object UrlLoaderRegistry {
    const val loaderClassName = "BaseUrlLoader"
    const val loadMethodName = "loadIntoList"

    val loaders = mutableListOf<UrlSource>()

    // Looks up the loader class by name and lets it fill the list
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun loadAll() {
        val loaderClass = Class.forName(loaderClassName)
        // getMethod finds only a public method whose single parameter is declared as
        // java.util.List.
        val loadMethod = loaderClass.getMethod(loadMethodName, List::class.java)
        // newInstance needs an accessible no-argument constructor, and it rethrows that
        // constructor's own exceptions unwrapped.
        val instance = loaderClass.newInstance()
        // The same list is passed on every call, so a second loadAll hands over the entries
        // already in it; exceptions from the method arrive wrapped in InvocationTargetException.
        loadMethod.invoke(instance, loaders)
    }
}
