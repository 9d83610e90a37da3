// Stand-in for the Firebase Realtime Database (not served): why a listener was cancelled; this tree never cancels one.
package com.google.firebase.database;

public class DatabaseError {
}
