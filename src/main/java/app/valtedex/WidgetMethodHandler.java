/*
 * Answers method calls from a host channel in one of two modes picked when the handler is built.
 * Mode 0 answers only getPackageInfo, replying with the app's version name and version code. Any
 * other mode reads and writes the widget SharedPreferences file "car_soul_widget": saveWidgetData
 * writes the full set of widget fields, and patchWidgetMessage overwrites only the message fields
 * that saveWidgetData also writes. Both write paths apply their edits before calling
 * WidgetUpdater.updateAllWidgets, then reply. Each branch ends with one call on result: success,
 * error or notImplemented.
 */
package app.valtedex;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.widget.WidgetUpdater;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.example.car_soul_flutter.MainActivity;

import java.util.Map;

import methodchannel.MethodCall;
import methodchannel.MethodCallHandler;
import methodchannel.Result;

import kotlin.text.StringsKt;

/**
 * Holds no state besides the two final fields, so one instance can serve repeated calls.
 * Everything that must last between calls lives in SharedPreferences.
 */
public final class WidgetMethodHandler
implements MethodCallHandler {
    /**
     * 0 selects the package-info handler. Every other value, negative ones included, selects the
     * widget handler.
     */
    public final int mode;
    /**
     * Serves as the Context for the package manager in mode 0 and as the source of the application
     * context for the widget preferences.
     */
    public final MainActivity activity;

    public WidgetMethodHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Dispatches first on mode, then on call.method. A null call makes checkNotNullParameter
     * throw, while result is used without a check.
     */
    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                // areEqual is null-safe, so a null method name falls through to notImplemented
                // instead of throwing.
                if (Intrinsics.areEqual(call.method, "getPackageInfo")) {
                    try {
                        Context context = this.activity;
                        // Flags 0 asks for no extra package details; only versionName and the
                        // version code are read.
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        String versionName = packageInfo.versionName;
                        // A package may declare no versionName, so an empty string is sent instead
                        // and the map never holds null.
                        if (versionName == null) {
                            versionName = "";
                        }
                        // getLongVersionCode exists from API 28 (P) on. The long is narrowed to
                        // int, which keeps only its low 32 bits; for example, a long code of
                        // 4294967298 (upper half 1, lower half 2) becomes 2.
                        int buildNumber = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int)packageInfo.getLongVersionCode() : packageInfo.versionCode;
                        // Replies with a two-entry map: "version" as a String and "build" as a
                        // boxed Integer.
                        Map<String, Object> map = MapsKt.mapOf(new Pair("version", versionName), new Pair("build", buildNumber));
                        result.success(map);
                    }
                    catch (Exception exception) {
                        // Any exception, such as the checked NameNotFoundException from
                        // getPackageInfo, becomes a PKG_ERROR reply. The message may be null, and
                        // no details object is sent.
                        String message = exception.getMessage();
                        result.error("PKG_ERROR", message, null);
                    }
                } else {
                    // In mode 0, every method name other than getPackageInfo is unsupported.
                    result.notImplemented();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                // arguments is read once here, and only saveWidgetData and patchWidgetMessage use
                // it.
                Object arguments = call.arguments;
                String method = call.method;
                // A String switch on null would throw NullPointerException, so a null method name
                // skips the switch and reaches notImplemented.
                if (method != null) {
                    switch (method) {
                        case "clearPendingOpenTab": {
                            Context context = this.activity.getApplicationContext();
                            // The file name must be the same in every widget method here.
                            SharedPreferences sharedPreferences = context.getSharedPreferences("car_soul_widget", Context.MODE_PRIVATE);
                            // remove plus apply takes the key out of the in-memory preferences at
                            // once and writes to disk in the background, so the success reply does
                            // not wait for the disk.
                            sharedPreferences.edit().remove("pendingOpenTab").apply();
                            result.success(null);
                            return;
                        }
                        case "getPendingOpenTab": {
                            Context context = this.activity.getApplicationContext();
                            SharedPreferences sharedPreferences = context.getSharedPreferences("car_soul_widget", Context.MODE_PRIVATE);
                            // Replies with null when the key is absent.
                            String pendingOpenTab = sharedPreferences.getString("pendingOpenTab", null);
                            result.success(pendingOpenTab);
                            return;
                        }
                        case "saveWidgetData": {
                            Map map;
                            // Anything that is not a Map, null arguments included, is treated as
                            // missing and rejected with ARG_ERROR before any preference is
                            // touched.
                            if (!(arguments instanceof Map)) {
                                map = null;
                            } else {
                                map = (Map)arguments;
                            }
                            if (map == null) {
                                result.error("ARG_ERROR", "No data", null);
                                return;
                            }
                            Context applicationContext = this.activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("car_soul_widget", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                            // One editor collects every write below, so the single apply at the
                            // end publishes them together.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Every field from here to address follows one rule: a value that is
                            // absent or not a String is replaced by a fixed default. So a number
                            // sent for carName is ignored rather than converted.
                            Object carNameValue = map.get("carName");
                            if (!(carNameValue instanceof String)) {
                                carNameValue = null;
                            }
                            String carName = (String)carNameValue;
                            if (carName == null) {
                                carName = "Car Soul";
                            }
                            editor.putString("carName", carName);
                            Object mileageValue = map.get("mileage");
                            if (!(mileageValue instanceof String)) {
                                mileageValue = null;
                            }
                            String mileage = (String)mileageValue;
                            if (mileage == null) {
                                // The default mileage is a fixed placeholder text. Like a sent
                                // value, it is stored only as part of the combined line built
                                // below.
                                mileage = "\u041f\u0440\u043e\u0431\u0435\u0433: \u2014 \u043a\u043c";
                            }
                            Object kmTodayValue = map.get("kmToday");
                            if (!(kmTodayValue instanceof String)) {
                                kmTodayValue = null;
                            }
                            String kmToday = (String)kmTodayValue;
                            if (kmToday == null) {
                                kmToday = "";
                            }
                            // Trimming makes whitespace-only input count as empty, so no separator
                            // is added for it.
                            kmToday = StringsKt.trim((CharSequence) kmToday).toString();
                            // Example: mileage "12 000 km" with kmToday " +35 km " gives "12 000
                            // km · +35 km", while kmToday "   " leaves just "12 000 km".
                            String mileageLine = kmToday.length() > 0 ? mileage + " \u00b7 " + kmToday : mileage;
                            // The combined line is stored under mileage, and kmToday is never
                            // stored on its own.
                            editor.putString("mileage", mileageLine);
                            Object moodPhraseValue = map.get("moodPhrase");
                            if (!(moodPhraseValue instanceof String)) {
                                moodPhraseValue = null;
                            }
                            String moodPhrase = (String)moodPhraseValue;
                            if (moodPhrase == null) {
                                // An absent phrase is stored as an empty string, not removed, so
                                // the key exists after every save.
                                moodPhrase = "";
                            }
                            editor.putString("moodPhrase", moodPhrase);
                            // Status falls back from movementStatus to statusText to status
                            Object movementStatusValue = map.get("movementStatus");
                            if (!(movementStatusValue instanceof String)) {
                                movementStatusValue = null;
                            }
                            String status = (String)movementStatusValue;
                            if (status == null) {
                                Object statusTextValue = map.get("statusText");
                                if (!(statusTextValue instanceof String)) {
                                    statusTextValue = null;
                                }
                                status = (String)statusTextValue;
                                if (status == null) {
                                    Object statusValue = map.get("status");
                                    if (!(statusValue instanceof String)) {
                                        statusValue = null;
                                    }
                                    status = (String)statusValue;
                                    if (status == null) {
                                        // The placeholder is used only when all three keys are
                                        // absent or non-String. Example: movementStatus 5 with
                                        // statusText "Parked" stores "Parked", because 5 is
                                        // discarded and the next key is tried.
                                        status = "\u0421\u0442\u0430\u0442\u0443\u0441: \u2014";
                                    }
                                }
                            }
                            editor.putString("status", status);
                            Object recsValue = map.get("recs");
                            if (!(recsValue instanceof String)) {
                                recsValue = null;
                            }
                            String recs = (String)recsValue;
                            if (recs == null) {
                                recs = "\u0420\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0438: \u2014";
                            }
                            editor.putString("recs", recs);
                            Object lastMessageValue = map.get("lastMessage");
                            if (!(lastMessageValue instanceof String)) {
                                lastMessageValue = null;
                            }
                            String lastMessage = (String)lastMessageValue;
                            if (lastMessage == null) {
                                lastMessage = "\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435: \u2014";
                            }
                            editor.putString("lastMessage", lastMessage);
                            Object lastMessageLevelValue = map.get("lastMessageLevel");
                            if (!(lastMessageLevelValue instanceof String)) {
                                lastMessageLevelValue = null;
                            }
                            String lastMessageLevel = (String)lastMessageLevelValue;
                            if (lastMessageLevel == null) {
                                // The level defaults to "normal" and is kept as free text; no
                                // check limits it to a set of levels.
                                lastMessageLevel = "normal";
                            }
                            editor.putString("lastMessageLevel", lastMessageLevel);
                            // The flag is stored as a string, so a Boolean true sent here is not a
                            // String and ends up stored as "false".
                            Object lastMessageCriticalValue = map.get("lastMessageCritical");
                            if (!(lastMessageCriticalValue instanceof String)) {
                                lastMessageCriticalValue = null;
                            }
                            String lastMessageCritical = (String)lastMessageCriticalValue;
                            if (lastMessageCritical == null) {
                                lastMessageCritical = "false";
                            }
                            editor.putString("lastMessageCritical", lastMessageCritical);
                            Object criticalBannerValue = map.get("criticalBanner");
                            if (!(criticalBannerValue instanceof String)) {
                                criticalBannerValue = null;
                            }
                            String criticalBanner = (String)criticalBannerValue;
                            if (criticalBanner == null) {
                                // criticalBanner, oilStatus, voltage and address all default to
                                // empty strings, so these keys exist after any successful save.
                                criticalBanner = "";
                            }
                            editor.putString("criticalBanner", criticalBanner);
                            Object oilStatusValue = map.get("oilStatus");
                            if (!(oilStatusValue instanceof String)) {
                                oilStatusValue = null;
                            }
                            String oilStatus = (String)oilStatusValue;
                            if (oilStatus == null) {
                                oilStatus = "";
                            }
                            editor.putString("oilStatus", oilStatus);
                            Object voltageValue = map.get("voltage");
                            if (!(voltageValue instanceof String)) {
                                voltageValue = null;
                            }
                            String voltage = (String)voltageValue;
                            if (voltage == null) {
                                voltage = "";
                            }
                            editor.putString("voltage", voltage);
                            Object addressValue = map.get("address");
                            if (!(addressValue instanceof String)) {
                                addressValue = null;
                            }
                            String address = (String)addressValue;
                            if (address == null) {
                                address = "";
                            }
                            editor.putString("address", address);
                            Object avatarPathValue = map.get("avatarPath");
                            if (!(avatarPathValue instanceof String)) {
                                avatarPathValue = null;
                            }
                            // Unlike the fields above, avatarPath and avatarIconName have no
                            // default. putString with null acts like remove, so a save that omits
                            // them clears any earlier avatar values.
                            editor.putString("avatarPath", (String)avatarPathValue);
                            Object avatarIconNameValue = map.get("avatarIconName");
                            if (!(avatarIconNameValue instanceof String)) {
                                avatarIconNameValue = null;
                            }
                            editor.putString("avatarIconName", (String)avatarIconNameValue);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. Any same-process reader of this file therefore
                            // sees the new values when the widget refresh runs next.
                            editor.apply();
                            WidgetUpdater.updateAllWidgets(applicationContext);
                            // The reply is sent only after updateAllWidgets has returned.
                            result.success(null);
                            return;
                        }
                        // Touches only lastMessage, lastMessageLevel, lastMessageCritical and
                        // criticalBanner, and leaves car name, mileage, status and the rest as the
                        // last save left them.
                        case "patchWidgetMessage": {
                            Map map;
                            if (!(arguments instanceof Map)) {
                                map = null;
                            } else {
                                map = (Map)arguments;
                            }
                            if (map == null) {
                                result.error("ARG_ERROR", "No data", null);
                                return;
                            }
                            Context applicationContext = this.activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("car_soul_widget", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Only keys present in the arguments are overwritten; non-string values clear the key
                            Object lastMessage = map.get("lastMessage");
                            // Example: {lastMessage: "Low oil", criticalBanner: 1} sets
                            // lastMessage, removes criticalBanner and leaves the level and
                            // critical flag unchanged. A key mapped to null counts as absent,
                            // because get returns null for both.
                            if (lastMessage != null) {
                                editor.putString("lastMessage", lastMessage instanceof String ? (String)lastMessage : null);
                            }
                            Object lastMessageLevel = map.get("lastMessageLevel");
                            if (lastMessageLevel != null) {
                                editor.putString("lastMessageLevel", lastMessageLevel instanceof String ? (String)lastMessageLevel : null);
                            }
                            Object lastMessageCritical = map.get("lastMessageCritical");
                            if (lastMessageCritical != null) {
                                editor.putString("lastMessageCritical", lastMessageCritical instanceof String ? (String)lastMessageCritical : null);
                            }
                            Object criticalBanner = map.get("criticalBanner");
                            if (criticalBanner != null) {
                                editor.putString("criticalBanner", criticalBanner instanceof String ? (String)criticalBanner : null);
                            }
                            // If the Map holds none of the four keys, the editor is empty, but
                            // apply and the widget refresh still run.
                            editor.apply();
                            WidgetUpdater.updateAllWidgets(applicationContext);
                            result.success(null);
                            return;
                        }
                        default:
                            break;
                    }
                }
                // Reached for a null method name or for any name not matched above.
                result.notImplemented();
            }
        }
    }
}
