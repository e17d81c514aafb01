// Stand-in for Flutter's method channels, not served: the messenger hands a Dart call to the channel's handler.
package io.flutter.plugin.common

class BinaryMessenger {
    internal val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /** Plays the Dart side: returns the handler's answer, Unit when none comes. */
    fun invokeMethod(channel: String, method: String, arguments: Map<String, Any?>? = null): Any? {
        var answer: Any? = Unit
        handlers.getValue(channel).onMethodCall(MethodCall(method, arguments)) { answer = it }
        return answer
    }
}

class MethodCall(val method: String, private val arguments: Map<String, Any?>?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String) = arguments?.get(key) as T?
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }
    fun interface Result { fun success(result: Any?) }

    fun setMethodCallHandler(handler: MethodCallHandler) { messenger.handlers[name] = handler }
}
