// Stand-in for RxHttp's rxhttp.wrapper.coroutines.Await: a request waited for in a coroutine.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
