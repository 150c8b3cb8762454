/*
 * Draws the widget under Robolectric from hand-written preferences and checks each text and its
 * placeholder, plus the message colour rules and the banner. It also covers the avatar crop and
 * fallback, the avatar's tap target, and redraws triggered through the widget channel.
 */
package com.example.car_soul_flutter;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Application app;
    /**
     * Shadow of the widget manager, used to place widgets and read back their drawn views.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** Writes the preferences, then places a widget, which the provider draws. */
    private View place(String... keysAndValues) {
        // This is the same preferences file the activity writes, and apply comes before placing so
        // the provider reads these values.
        SharedPreferences.Editor editor = app.getSharedPreferences("car_soul_widget", 0).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.apply();
        // Each call adds a new widget and returns its freshly drawn view; values written by
        // earlier calls in the same test stay in the file.
        return widgets.getViewFor(widgets.createWidget(CarSoulWidgetProvider.class, R.layout.widget_car_soul));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int messageColor(View widget) {
        // Reads the colour the provider set on the message line.
        return ((TextView) widget.findViewById(R.id.widget_last_message)).getCurrentTextColor();
    }

    @Test
    public void showsEachTextOrItsPlaceholder() {
        // A space and an empty string both count as missing, like keys never written.
        View widget = place("oilStatus", " ", "voltage", "");
        assertEquals("Car Soul", text(widget, R.id.widget_car_name));
        // Each missing text shows its own fixed placeholder with a dash where the value would be.
        assertEquals("Пробег: — км", text(widget, R.id.widget_mileage));
        assertEquals("Статус: —", text(widget, R.id.widget_status));
        assertEquals("Рекомендации: —", text(widget, R.id.widget_recs));
        assertEquals("Сообщение: —", text(widget, R.id.widget_last_message));
        assertEquals("Масло: —", text(widget, R.id.widget_oil_status));
        assertEquals("Напряжение: —", text(widget, R.id.widget_voltage));
        assertEquals("Адрес: —", text(widget, R.id.widget_address));

        // oilStatus is shown as stored, while voltage and address gain their label prefix.
        widget = place("carName", "Blue Wagon", "oilStatus", "Oil: ok", "voltage", "12.6 V", "address", "Main St 1");
        assertEquals("Blue Wagon", text(widget, R.id.widget_car_name));
        assertEquals("Oil: ok", text(widget, R.id.widget_oil_status));
        assertEquals("Напряжение: 12.6 V", text(widget, R.id.widget_voltage));
        assertEquals("Адрес: Main St 1", text(widget, R.id.widget_address));
    }

    @Test
    public void messageColourFollowsCriticalThenWarning() {
        // Critical true overrides the warning level and gives 0xFFB71C1C.
        assertEquals(0xFFB71C1C, messageColor(place("lastMessageCritical", "true", "lastMessageLevel", "warning")));
        // Level critical gives the same colour even when the flag is false.
        assertEquals(0xFFB71C1C, messageColor(place("lastMessageCritical", "false", "lastMessageLevel", "critical")));
        // TRUE in capitals is not taken as critical, so the warning level decides: 0xFFE65100.
        assertEquals(0xFFE65100, messageColor(place("lastMessageCritical", "TRUE", "lastMessageLevel", "warning")));
        // Neither critical nor warning falls to 0xFF757575.
        assertEquals(0xFF757575, messageColor(place("lastMessageCritical", "false", "lastMessageLevel", "normal")));
    }

    @Test
    public void bannerShowsTrimmedTextAndABlankOneIsGone() {
        // Surrounding spaces are trimmed from the banner text.
        View widget = place("criticalBanner", "  Check brakes ");
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_banner).getVisibility());
        assertEquals("Check brakes", text(widget, R.id.widget_banner));
        // Text of only spaces and a newline counts as blank, so the banner is hidden.
        assertEquals(View.GONE, place("criticalBanner", " \n ").findViewById(R.id.widget_banner).getVisibility());
    }

    @Test
    public void avatarIsTheImageFileCroppedRoundOrElseTheLauncherIcon() throws Exception {
        File file = new File(app.getFilesDir(), "avatar.png");
        Bitmap square = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView avatar = place("avatarPath", file.getPath()).findViewById(R.id.widget_avatar);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // A 40 by 20 image is cut to a 20 by 20 square, the size of its shorter side.
        assertEquals(20, shown.getWidth());
        assertEquals(20, shown.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, shown.getConfig());

        Bitmap photo = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        avatar = place("avatarPath", file.getPath()).findViewById(R.id.widget_avatar);
        shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // From a 4000 by 3000 photo the square is expected at 375, well under the 3000 short side,
        // so large images are shrunk as well as cropped.
        assertEquals(375, shown.getWidth());
        assertEquals(375, shown.getHeight());

        avatar = place("avatarPath", new File(app.getFilesDir(), "missing.png").getPath()).findViewById(R.id.widget_avatar);
        // A path with no file behind it falls back to the round launcher icon.
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void avatarTapOpensMainActivityWithTheChatTab() {
        // Tapping the avatar must start the activity with chat as its open_tab extra, the tab
        // MainActivity stores.
        place().findViewById(R.id.widget_avatar).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("chat", started.getStringExtra("open_tab"));
    }

    @Test
    public void savingFromTheWidgetChannelRedrawsThePlacedWidget() {
        // The activity has to exist so that its channel handlers are registered.
        Robolectric.buildActivity(MainActivity.class).setup();
        View widget = place();
        Map<String, Object> data = new HashMap<>();
        data.put("carName", "Blue Wagon");
        ReplyRecorder.send("app/widget", "saveWidgetData", data);
        Map<String, Object> patch = new HashMap<>();
        patch.put("criticalBanner", "Oil low");
        ReplyRecorder.send("app/widget", "patchWidgetMessage", patch);
        // Read again through the provider's only widget id after both writes, rather than reusing
        // the earlier view.
        widget = widgets.getViewFor(AppWidgetManager.getInstance(app).getAppWidgetIds(
                new ComponentName(app, CarSoulWidgetProvider.class))[0]);
        assertEquals("Blue Wagon", text(widget, R.id.widget_car_name));
        // Only the patch set the banner, so this shows the patch redraws too.
        assertEquals("Oil low", text(widget, R.id.widget_banner));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_banner).getVisibility());
    }
}
