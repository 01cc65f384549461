// Stand-in for com.google.firebase:firebase-common-ktx (the Firebase entry object), not usable here
// (Firebase Remote Config is not served and Firebase needs Play services).
package com.google.firebase.ktx

object Firebase
