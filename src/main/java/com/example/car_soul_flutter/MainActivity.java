/*
 * On creation, wires the two method channels to their handlers. It also records any tab requested
 * by the launching intent in the widget's preferences file, where the UI side later reads it.
 */
package com.example.car_soul_flutter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.valtedex.WidgetMethodHandler;

import methodchannel.MethodChannel;

/**
 * The activity the host starts. It registers the method handlers on their channels and keeps the
 * tab that the widget asked to open until the UI side fetches it with getPendingOpenTab.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument picks the method set; the tests show 0 answering getPackageInfo and
        // 1 answering the widget calls.
        new MethodChannel("app/package_info").setMethodCallHandler(new WidgetMethodHandler(this, 0));
        new MethodChannel("app/widget").setMethodCallHandler(new WidgetMethodHandler(this, 1));
        storePendingOpenTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent in step with the newest launch.
        setIntent(intent);
        storePendingOpenTab(intent);
    }

    private void storePendingOpenTab(Intent intent) {
        String openTab = intent.getStringExtra("open_tab");
        // An intent without the extra keeps whatever tab was pending before.
        if (openTab != null) {
            getApplicationContext().getSharedPreferences("car_soul_widget", MODE_PRIVATE).edit().putString("pendingOpenTab", openTab).apply();
        }
    }
}
