// Stand-in for Firebase's Kotlin entry point: Firebase.app is the default FirebaseApp.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
