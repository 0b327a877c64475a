/*
 * Holds one FirebaseAnalytics instance for the application, created on the first call to
 * getFirebaseAnalytics.
 */
package ro.dorralix.cartederugaciuni.application;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApp extends Application {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Synchronized so two concurrent first calls cannot both assign the field.
     */
    public synchronized FirebaseAnalytics getFirebaseAnalytics(){
        if(mFirebaseAnalytics == null){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }
}
