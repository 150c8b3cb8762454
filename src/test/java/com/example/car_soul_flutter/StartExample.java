/*
 * Prints the replies a host would see on startup instead of asserting them. A run shows the whole
 * path from launch intent through saved data to the placed widget's text.
 */
package com.example.car_soul_flutter;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: MainActivity from the widget's intent, one placed widget, and
 * the UI side's calls on both channels. Run it with: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The extra mimics the widget's avatar tap, so onCreate stores chat as the pending tab.
        Intent intent = new Intent(app, MainActivity.class).putExtra("open_tab", "chat");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Placing the widget makes the provider draw it once, before any data is saved.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CarSoulWidgetProvider.class, R.layout.widget_car_soul);

        System.out.println("getPackageInfo -> " + ReplyRecorder.send("app/package_info", "getPackageInfo", null));
        Map<String, Object> data = new HashMap<>();
        data.put("carName", "Blue Wagon");
        data.put("mileage", "Mileage: 120 400 km");
        // The saved mileage becomes Mileage: 120 400 km · +35 km, joined with the trimmed kmToday.
        data.put("kmToday", " +35 km ");
        data.put("statusText", "Parked");
        System.out.println("saveWidgetData " + data + " -> " + ReplyRecorder.send("app/widget", "saveWidgetData", data));
        System.out.println("getPendingOpenTab -> " + ReplyRecorder.send("app/widget", "getPendingOpenTab", null));

        // Read back from the placed widget, which saving redraws, so it shows Blue Wagon.
        TextView carName = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.widget_car_name);
        System.out.println("placed widget shows car name: " + carName.getText());
    }
}
