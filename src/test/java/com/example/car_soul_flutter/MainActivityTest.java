/*
 * Runs the activity under Robolectric and drives both method channels as the UI side would. It
 * checks the manifest entries, the package info reply, and how saveWidgetData and
 * patchWidgetMessage fill the widget's preferences file. It also checks that a requested tab is
 * kept until cleared.
 */
package com.example.car_soul_flutter;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, giving the same file the activity and the widget use.
        return app.getSharedPreferences("car_soul_widget", 0);
    }

    @Test
    public void manifestLaunchesMainActivityAndDeclaresTheWidgetReceiver() {
        PackageManager packageManager = app.getPackageManager();
        assertEquals(MainActivity.class.getName(),
                packageManager.getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
        assertEquals(CarSoulWidgetProvider.class.getName(),
                packageManager.queryBroadcastReceivers(update, 0).get(0).activityInfo.name);
    }

    @Test
    public void packageInfoRepliesVersionAndBuildAndUnknownMethodsAreNotImplemented() {
        // Reaches the handler registered under the same channel name, and version and build come
        // back in one map.
        Map<?, ?> info = (Map<?, ?>) ReplyRecorder.send("app/package_info", "getPackageInfo", null).value;
        assertEquals("1.0.0", info.get("version"));
        assertEquals(1, info.get("build"));
        // Each channel answers only its own methods, so the other channel's names and a null
        // method are not implemented.
        assertEquals("notImplemented", ReplyRecorder.send("app/package_info", "saveWidgetData", new HashMap<>()).kind);
        assertEquals("notImplemented", ReplyRecorder.send("app/widget", "getPackageInfo", null).kind);
        assertEquals("notImplemented", ReplyRecorder.send("app/widget", null, null).kind);
    }

    @Test
    public void packageInfoOfAnUnknownPackageIsPkgError() {
        // Removing the app's own package makes the lookup fail, which must come back as PKG_ERROR.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        ReplyRecorder reply = ReplyRecorder.send("app/package_info", "getPackageInfo", null);
        assertEquals("error", reply.kind);
        assertEquals("PKG_ERROR", reply.code);
    }

    @Test
    public void saveWidgetDataStoresDefaultsForMissingOrNonStringValues() {
        // A stale avatar path is written first, to prove that a save without one removes it.
        prefs().edit().putString("avatarPath", "/old.png").apply();
        Map<String, Object> data = new HashMap<>();
        // A non-string value counts as missing, so the default name is stored.
        data.put("carName", 7);
        assertEquals("success", ReplyRecorder.send("app/widget", "saveWidgetData", data).kind);
        assertEquals("Car Soul", prefs().getString("carName", null));
        assertEquals("Пробег: — км", prefs().getString("mileage", null));
        assertEquals("Статус: —", prefs().getString("status", null));
        assertEquals("Рекомендации: —", prefs().getString("recs", null));
        assertEquals("Сообщение: —", prefs().getString("lastMessage", null));
        assertEquals("normal", prefs().getString("lastMessageLevel", null));
        // lastMessageCritical is stored as the string false when not given.
        assertEquals("false", prefs().getString("lastMessageCritical", null));
        assertEquals("", prefs().getString("moodPhrase", null));
        assertEquals("", prefs().getString("address", null));
        assertNull(prefs().getString("avatarPath", null));
    }

    @Test
    public void saveWidgetDataJoinsTrimmedKmTodayAndFallsBackThroughTheStatusKeys() {
        Map<String, Object> data = new HashMap<>();
        // The expected mileage is the mileage, a middle dot, then the trimmed kmToday: 12 000 km ·
        // 35 km.
        data.put("mileage", "12 000 km");
        data.put("kmToday", "  35 km ");
        // statusText wins over status when both are present.
        data.put("statusText", "Parked");
        data.put("status", "Unused");
        ReplyRecorder.send("app/widget", "saveWidgetData", data);
        assertEquals("12 000 km · 35 km", prefs().getString("mileage", null));
        assertEquals("Parked", prefs().getString("status", null));

        // A blank kmToday is dropped, and a present movementStatus wins over statusText even when
        // it is empty.
        data.put("kmToday", "   ");
        data.put("movementStatus", "");
        ReplyRecorder.send("app/widget", "saveWidgetData", data);
        assertEquals("12 000 km", prefs().getString("mileage", null));
        assertEquals("", prefs().getString("status", null));

        data.clear();
        // With only status left, status is the value stored.
        data.put("status", "Driving");
        ReplyRecorder.send("app/widget", "saveWidgetData", data);
        assertEquals("Driving", prefs().getString("status", null));
    }

    @Test
    public void widgetWritesRejectArgumentsThatAreNoMap() {
        for (String method : new String[] {"saveWidgetData", "patchWidgetMessage"}) {
            // A string instead of a map must be refused with ARG_ERROR and the message No data.
            ReplyRecorder reply = ReplyRecorder.send("app/widget", method, "not a map");
            assertEquals("ARG_ERROR", reply.code);
            assertEquals("No data", reply.message);
        }
        // A refused call writes nothing.
        assertNull(prefs().getString("carName", null));
    }

    @Test
    public void patchWidgetMessageChangesOnlyTheKeysGiven() {
        Map<String, Object> data = new HashMap<>();
        data.put("carName", "Blue Wagon");
        data.put("lastMessage", "Hello");
        data.put("criticalBanner", "Brakes");
        // The save sets the banner and name that the patch below must leave alone.
        ReplyRecorder.send("app/widget", "saveWidgetData", data);

        Map<String, Object> patch = new HashMap<>();
        patch.put("lastMessage", "Oil low");
        patch.put("lastMessageLevel", "warning");
        // Given as a Boolean, not a string; afterwards no string is found under this key, though
        // the save had stored one.
        patch.put("lastMessageCritical", true);
        assertEquals("success", ReplyRecorder.send("app/widget", "patchWidgetMessage", patch).kind);
        assertEquals("Oil low", prefs().getString("lastMessage", null));
        assertEquals("warning", prefs().getString("lastMessageLevel", null));
        assertNull(prefs().getString("lastMessageCritical", null));
        assertEquals("Brakes", prefs().getString("criticalBanner", null));
        assertEquals("Blue Wagon", prefs().getString("carName", null));
    }

    @Test
    public void openTabOfTheStartingAndOfANewIntentIsHandedOnUntilCleared() {
        // A fresh activity launched with the extra, as a widget tap would do, replaces the one
        // from startApp.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("open_tab", "chat")).setup();
        assertEquals("chat", ReplyRecorder.send("app/widget", "getPendingOpenTab", null).value);
        assertEquals("success", ReplyRecorder.send("app/widget", "clearPendingOpenTab", null).kind);
        // Clearing leaves nothing pending, so the next fetch answers null.
        assertNull(ReplyRecorder.send("app/widget", "getPendingOpenTab", null).value);

        // An intent delivered to the running activity goes through onNewIntent and must also be
        // stored.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("open_tab", "garage"));
        assertEquals("garage", ReplyRecorder.send("app/widget", "getPendingOpenTab", null).value);
    }
}
