package com.google.firebase.crashlytics.internal.common

/**
 * Wrapper class for a FirebaseInstallations ID and its corresponding auth token.
 *
 *
 * These fields may be null.
 */
data class FirebaseInstallationId(val fid: String?, val authToken: String?) {
}
