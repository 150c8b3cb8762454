/*
 * Refreshes every placed home-screen widget of CarSoulWidgetProvider from values saved in the
 * "car_soul_widget" preferences. updateAllWidgets looks up the widget ids, has buildViews turn the
 * stored strings into one RemoteViews, and pushes that same object to each id. buildViews fills
 * the text fields with placeholder defaults, colours the last message by its level, shows or hides
 * the banner, loads the avatar through cropToCircle with a launcher-icon fallback, and makes the
 * avatar open MainActivity on the chat tab.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.example.car_soul_flutter.CarSoulWidgetProvider;
import com.example.car_soul_flutter.MainActivity;
import com.example.car_soul_flutter.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;

public abstract class WidgetUpdater {

    public static void updateAllWidgets(Context context) {
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CarSoulWidgetProvider.class));
            Intrinsics.checkNotNull(appWidgetIds);
            // With no placed widgets there is nothing to update, so the preferences are never
            // read.
            if (appWidgetIds.length == 0) {
                return;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("car_soul_widget", Context.MODE_PRIVATE);
            Intrinsics.checkNotNull(sharedPreferences);

            // Built once and reused for every id, so all instances show identical content.
            RemoteViews views = buildViews(context, sharedPreferences);
            for (int appWidgetId : appWidgetIds) {
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        } catch (Exception e) {
            // Any Exception, whether from the widget manager, the preferences or buildViews, is
            // logged under this tag and swallowed, so callers never see it.
            Log.e("CarSoulWidget", "updateAllWidgets failed", e);
        }
    }

    public static RemoteViews buildViews(Context context, SharedPreferences sharedPreferences) {
        String carName = sharedPreferences.getString("carName", "Car Soul");
        // getString returns the default only when the key is missing; these null checks keep each
        // text non-null, which the equals, trim and isBlank calls below depend on.
        if (carName == null) carName = "Car Soul";
        String mileage = sharedPreferences.getString("mileage", "Пробег: — км");
        if (mileage == null) mileage = "Пробег: — км";
        String status = sharedPreferences.getString("status", "Статус: —");
        if (status == null) status = "Статус: —";
        String recs = sharedPreferences.getString("recs", "Рекомендации: —");
        if (recs == null) recs = "Рекомендации: —";
        String lastMessage = sharedPreferences.getString("lastMessage", "Сообщение: —");
        if (lastMessage == null) lastMessage = "Сообщение: —";
        String lastMessageLevel = sharedPreferences.getString("lastMessageLevel", "normal");
        if (lastMessageLevel == null) lastMessageLevel = "normal";
        String lastMessageCritical = sharedPreferences.getString("lastMessageCritical", "false");
        if (lastMessageCritical == null) lastMessageCritical = "false";
        String criticalBanner = sharedPreferences.getString("criticalBanner", "");
        if (criticalBanner == null) criticalBanner = "";
        String oilStatus = sharedPreferences.getString("oilStatus", "");
        if (oilStatus == null) oilStatus = "";
        String voltage = sharedPreferences.getString("voltage", "");
        if (voltage == null) voltage = "";
        String address = sharedPreferences.getString("address", "");
        if (address == null) address = "";
        // Here null is the absent marker; it and a blank path both select the launcher icon below.
        String avatarPath = sharedPreferences.getString("avatarPath", null);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_car_soul);
        views.setTextViewText(R.id.widget_car_name, carName);
        views.setTextViewText(R.id.widget_mileage, mileage);
        views.setTextViewText(R.id.widget_status, status);
        views.setTextViewText(R.id.widget_recs, recs);
        views.setTextViewText(R.id.widget_last_message, lastMessage);
        // Comparisons are exact and case-sensitive, and critical wins over warning: level
        // "warning" with flag "true" still takes the first colour, while any other level, such as
        // "normal", takes the third.
        boolean isCritical = lastMessageCritical.equals("true") || lastMessageLevel.equals("critical");
        boolean isWarning = lastMessageLevel.equals("warning");
        int msgColor = isCritical ? 0xFFB71C1C : (isWarning ? 0xFFE65100 : 0xFF757575);
        views.setInt(R.id.widget_last_message, "setTextColor", msgColor);
        // Trimming first means a whitespace-only banner is hidden.
        String banner = StringsKt.trim(criticalBanner).toString();
        if (banner.length() > 0) {
            views.setViewVisibility(R.id.widget_banner, View.VISIBLE);
            views.setTextViewText(R.id.widget_banner, banner);
        } else {
            views.setViewVisibility(R.id.widget_banner, View.GONE);
        }

        // Blank means empty or whitespace-only and shows placeholder text; voltage and address get
        // a label prefix, while the oil status is shown exactly as stored.
        views.setTextViewText(R.id.widget_oil_status, StringsKt.isBlank(oilStatus) ? "Масло: —" : oilStatus);
        views.setTextViewText(R.id.widget_voltage, StringsKt.isBlank(voltage) ? "Напряжение: —" : ("Напряжение: " + voltage));
        views.setTextViewText(R.id.widget_address, StringsKt.isBlank(address) ? "Адрес: —" : ("Адрес: " + address));
        // The null test comes first so isBlank never receives null.
        if (avatarPath == null || StringsKt.isBlank(avatarPath)) {
            views.setImageViewResource(R.id.widget_avatar, R.mipmap.ic_launcher_round);
        } else {
            try {
                File avatarFile = new File(avatarPath);
                if (avatarFile.exists()) {
                    // decodeFile returns null for an unreadable or undecodable file. That case, a
                    // missing file, or any exception falls back to the launcher icon. A full-size
                    // photo would exceed the widget's bitmap memory, so it is decoded at a power-of-two
                    // scale that keeps its longer side within 512 px.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(avatarFile.getAbsolutePath(), options);
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = 1;
                    // Integer division on the bounds-only result: a 3000×2000 image gives 3000,
                    // 1500, 750, then 375 at inSampleSize 8, where the loop stops.
                    while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 512) {
                        options.inSampleSize *= 2;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath(), options);
                    if (bitmap != null) {
                        Bitmap rounded = cropToCircle(bitmap);
                        views.setImageViewBitmap(R.id.widget_avatar, rounded);
                    } else {
                        views.setImageViewResource(R.id.widget_avatar, R.mipmap.ic_launcher_round);
                    }
                } else {
                    views.setImageViewResource(R.id.widget_avatar, R.mipmap.ic_launcher_round);
                }
            } catch (Exception e) {
                views.setImageViewResource(R.id.widget_avatar, R.mipmap.ic_launcher_round);
            }
        }

        Intent openIntent = new Intent(context, MainActivity.class);
        openIntent.putExtra("open_tab", "chat");
        // Request code 1001 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds and
        // refreshes its extras; FLAG_IMMUTABLE states mutability explicitly, as recent Android
        // versions require.
        PendingIntent openPendingIntent = PendingIntent.getActivity(
                context, 1001, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Only the avatar carries the click action; no other view in the layout is given one here.
        views.setOnClickPendingIntent(R.id.widget_avatar, openPendingIntent);
        return views;
    }

    public static Bitmap cropToCircle(Bitmap source) {
        // Centres a square crop on the shorter side: a 400×300 bitmap gives size 300, x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, x, y, size, size);
        Intrinsics.checkNotNullExpressionValue(cropped, "createBitmap(...)");

        // A fresh ARGB_8888 bitmap starts fully transparent, so everything outside the drawn
        // circle stays transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the circle with the cropped image's own pixels at matching
        // coordinates; the anti-alias flag softens the circle's edge.
        BitmapShader shader = new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        float r = size / 2f;
        // Radius size/2 centred at (r, r) makes the circle touch all four edges of the square.
        canvas.drawCircle(r, r, r, paint);
        return output;
    }
}
