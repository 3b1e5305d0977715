/*
 * Adapts Retrofit calls into RxJava 2 types by always building an Observable through the stock
 * RxJava2 factory and then reshaping it. Each adapted call gets a tracker exception that records
 * the caller's stack and arguments; it becomes the cause of HTTP, network and envelope errors so
 * failures point at the API call site. With ParseErrorBody the wire type is widened to the
 * envelope, 4xx error bodies are turned into ApiException, and StrictResultMapper unwraps the
 * payload. The chain is: error mapping, network check on subscribe, optional hook wrapping,
 * envelope unwrapping, then conversion to the declared Flowable, Single, Maybe or Completable.
 */
package app.net.retrofit

import app.net.json.GsonUtils
import app.net.json.TypeUtils
import app.net.rx.ioSubscribeUiObserveObservable
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import fm.qingting.common.net.NetworkManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxCallAdapterFactory(
    val baseEntityClass: Class<out ApiResponse<*>>
) : CallAdapter.Factory() {

    /**
     * create() yields synchronous adapters, so the HTTP call runs on whichever thread subscribes.
     */
    private val rxFactory = RxJava2CallAdapterFactory.create()

    companion object {
        private fun rawTypeOf(type: Type): Class<*> {
            return getRawType(type)
        }
    }

    /**
     * Only these return types are adapted; any other type gets null so Retrofit tries the next
     * adapter factory.
     */
    private val rawTypes = arrayOf(
        Observable::class.java,
        Single::class.java,
        Maybe::class.java,
        Flowable::class.java,
        Completable::class.java
    )

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = rawTypeOf(returnType)
        if (rawType !in rawTypes) {
            return null
        }
        // Absent annotation means the declared type is decoded directly with no envelope handling.
        val errorBody = annotations.filterIsInstance<ParseErrorBody>().firstOrNull()
        // With ParseErrorBody the wire type is the envelope around the declared payload, or around
        // JsonElement when the type has no argument.
        val valueType: Type = if (errorBody != null) {
            if (returnType is ParameterizedType) {
                TypeUtils.parameterize(
                    baseEntityClass, returnType.actualTypeArguments[0]
                )
            } else {
                TypeUtils.parameterize(
                    baseEntityClass, JsonElement::class.java
                )
            }
        } else if (returnType is ParameterizedType) {
            // Without ParseErrorBody, Single<User> is decoded as Observable<User>; a bare
            // Completable falls to Unit.
            returnType.actualTypeArguments[0]
        } else {
            Unit::class.java
        }
        val type = TypeUtils.parameterize(
            Observable::class.java, valueType
        )
        // If the stock factory rejects the built Observable type, this factory declines too.
        val observableAdapter = rxFactory.get(type, annotations, retrofit)
            ?: return null
        // True unless the method carries PlainResult.
        val applyHook = annotations.none { it is PlainResult }
        return object : CallAdapter<Any, Any> {

            private fun fastFailingConsumer(tracker: Throwable): Consumer<Any> {
                return NetworkCheckConsumer(tracker)
            }

            override fun responseType(): Type = observableAdapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                // The cast holds because the stock adapter was requested for an Observable type.
                val o = (observableAdapter as CallAdapter<Any, Any>).adapt(call) as Observable<Any>
                // The Invocation tag records the service method arguments; two arguments 42 and
                // "abc" give "[42, abc]", and without a tag the text stays empty.
                val param = call.request().tag(Invocation::class.java)
                val exceptionMessage = if (param != null) {
                    val args = param.arguments()
                    args.joinToString(
                        prefix = "[",
                        postfix = "]",
                        transform = { it.toString() }
                    )
                } else ""
                // Created here so its stack is the one at the API call, not at later subscription
                // or emission.
                val tracker = Exception(
                    "Following is the stacktrace of rx subscription. Args: $exceptionMessage"
                )
                val throwable = tracker
                val trace = throwable.stackTrace
                // Drop the frames up to and including the proxy dispatch so the trace starts at the caller.
                trace.indexOfFirst { it.className == Proxy::class.java.name && it.methodName == "invoke" }
                    .let {
                        // Requiring it below size minus 2 keeps at least one frame; with the proxy
                        // frame at index 5 of 20, frames 7 to 19 remain.
                        if (it >= 0 && it < trace.size - 2) {
                            throwable.stackTrace = trace.copyOfRange(it + 2, trace.size)
                        }
                    }
                val aOb = o.onErrorResumeNext(
                    Function<Throwable, ObservableSource<out Any>> {
                        val k: Observable<Any> = if (it is HttpException) {
                            // Integer division picks the status class: 404 gives 4 and is
                            // examined, while 500 gives 5 and passes through with only the tracker
                            // attached.
                            if (it.code() / 100 != 4) {
                                Observable.error(withCause(it, tracker))
                            } else if (errorBody != null && errorBody.parse4XX) {
                                // Reading the error body consumes it, so it can be parsed only
                                // once here.
                                val body = it.response()?.errorBody()?.string()
                                var entity: ApiResponse<*>? = null
                                if (body != null) {
                                    try {
                                        val json = body
                                        // The error body is always read as an envelope of
                                        // JsonElement, whatever payload type the method declares,
                                        // so the data cast below holds.
                                        entity = GsonUtils.fromJson<ApiResponse<*>>(
                                            json,
                                            TypeUtils.parameterize(
                                                baseEntityClass, JsonElement::class.java
                                            )
                                        )
                                    } catch (e: JsonParseException) {
                                        // an unparseable body falls back to the original error
                                    }
                                }
                                if (entity != null) {
                                    Observable.error(
                                        ApiException(
                                            entity.message,
                                            entity.code,
                                            entity.data as JsonElement?,
                                            tracker
                                        )
                                    )
                                } else Observable.error(withCause(it, tracker))
                            } else Observable.error(withCause(it, tracker))
                        } else Observable.error(withCause(it, tracker))
                        k
                    }
                )
                // Runs on each subscription, before the hook wrapping is applied.
                val consumed = aOb.doOnSubscribe(fastFailingConsumer(tracker))
                return (if (applyHook) ioSubscribeUiObserveObservable(consumed) else consumed).let {
                    // Unwrapping comes after the hook, so the mapper sees items downstream of that
                    // wrapping.
                    val k: Observable<out Any?> = if (errorBody != null) {
                        (it as Observable<ApiResponse<*>>).map(resultMapper<Any?>(errorBody.strict, tracker))
                    } else {
                        it
                    }
                    when (rawType) {
                        // Under backpressure only the latest item is kept.
                        Flowable::class.java -> k.toFlowable(
                            BackpressureStrategy.LATEST
                        )
                        // Errors if the call produces no item or more than one.
                        Single::class.java -> k.singleOrError()
                        Maybe::class.java -> k.singleElement()
                        // Keeps only completion or failure; a ParseErrorBody envelope is still
                        // checked by the mapper first, so a failing code still errors.
                        Completable::class.java -> k.ignoreElements()
                        else -> k
                    }
                }
            }

            /**
             * Keeps any existing cause and attaches the tracker only when none is set, then
             * returns the same throwable.
             */
            fun withCause(t: Throwable, tracker: Exception): Throwable {
                if (t.cause == null) {
                    t.initCause(tracker)
                }
                return t
            }

            fun <T> resultMapper(strict: Boolean, tracker: Exception): Function<ApiResponse<T>, T> {
                return StrictResultMapper(strict, tracker)
            }
        }
    }

    /**
     * Unwraps the envelope payload or throws ApiException, which RxJava's map delivers to onError.
     */
    class StrictResultMapper<T> internal constructor(
        private val strict: Boolean,
        private val tracker: Exception
    ) : Function<ApiResponse<T>, T> {

        override fun apply(entity: ApiResponse<T>): T {
            val code = entity.code
            val data = entity.data
            val message = entity.message
            // Strict mode accepts only codes 0 and 200; non-strict accepts any code. A null
            // payload always fails, so code 200 with null data still throws with code 200.
            if (!strict || code == 0 || code == 200) {
                if (data != null) {
                    return data
                }
            }
            // The data is re-serialised to a JSON tree so the exception holds JsonElement whatever T is.
            throw ApiException(message, code, GsonUtils.toJsonTree(data), tracker)
        }
    }

    // Fails the subscription right away when the device has no network.
    private class NetworkCheckConsumer(private val tracker: Throwable) : Consumer<Any> {
        /**
         * An already disposed subscription is left alone.
         */
        override fun accept(o: Any) {
            if (o is Disposable && o.isDisposed) {
                return
            }
            // Throwing here makes doOnSubscribe dispose upstream and signal onError, so the
            // request is never sent and the error carries the tracker as cause.
            if (NetworkManager.isDisconnected) {
                val throwable = GsonConnectException()
                throwable.initCause(tracker)
                throw throwable
            }
        }
    }
}
