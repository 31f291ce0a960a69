// Stand-in for Firebase Storage's reference type (firebase-storage is served by no registry); the app only declares fields of it.
package com.google.firebase.storage

class StorageReference
