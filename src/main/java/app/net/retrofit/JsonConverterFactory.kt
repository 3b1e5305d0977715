/*
 * Lets Retrofit service methods return an org.json JSONObject: the factory claims only that raw
 * type and parses the whole response body text into it.
 */
package app.net.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

class JsonConverterFactory : Converter.Factory() {

    companion object {
        private fun rawTypeOf(type: Type): Class<*> {
            return getRawType(type)
        }
    }

    object JsonBodyConverter : Converter<ResponseBody, JSONObject> {

        override fun convert(value: ResponseBody): JSONObject {
            // Reads the full body as a string; a body that is not a JSON object makes the
            // constructor throw.
            return JSONObject(value.string())
        }

    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, JSONObject>? {
        // Null tells Retrofit to try the next converter factory.
        return if (rawTypeOf(type) == JSONObject::class.java) {
            JsonBodyConverter
        } else {
            null
        }
    }


}
