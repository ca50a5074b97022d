// Stand-in for com.google.firebase.Firebase (firebase-common-ktx, not in the build): the entry object the
// Kotlin extensions of the stand-in Remote Config hang on.
package com.google.firebase

object Firebase
