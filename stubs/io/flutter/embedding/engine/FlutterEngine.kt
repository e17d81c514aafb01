// Stand-in for Flutter's engine, not served: it holds the messenger of the channels and the Dart side.
package io.flutter.embedding.engine

import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine {
    val dartExecutor = DartExecutor()
}

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
}
