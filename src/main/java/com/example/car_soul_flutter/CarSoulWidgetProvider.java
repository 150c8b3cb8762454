/*
 * Hands every widget update from the system to the shared updater, which redraws all placed
 * widgets.
 */
package com.example.car_soul_flutter;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.widget.WidgetUpdater;

/**
 * The home-screen widget's receiver: every update the system sends redraws the placed widgets.
 */
public class CarSoulWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids passed in are not forwarded; only the context is.
        WidgetUpdater.updateAllWidgets(context);
    }
}
