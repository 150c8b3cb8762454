/*
 * Converts arguments of a platform method call into WorkManager settings: a Constraints object, an
 * out-of-quota policy code and a BackoffSpec. Enum names are upper-cased with Locale.ROOT and
 * matched exactly, and a name that is missing or makes parsing throw falls back to a default
 * instead of failing; absent boolean flags count as false.
 */
package app.widget;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class WorkRequestArgs {

    public static androidx.work.Constraints parseConstraints(methodchannel.MethodCall call) {
        Intrinsics.checkNotNullParameter(call, "call");
        int networkType;
        try {
            String name = (String) call.argument("networkType");
            Intrinsics.checkNotNull(name);
            // Locale.ROOT keeps upper-casing independent of the device language, so "connected"
            // becomes "CONNECTED" on every device.
            String upperCase = name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            networkType = shared.Helpers.networkTypeOf(upperCase);
        } catch (Exception e) {
            // A missing name fails at checkNotNull and lands here as well, so networkType defaults
            // to 1.
            networkType = 1;
        }
        Boolean batteryNotLow = (Boolean) call.argument("requiresBatteryNotLow");
        // An absent flag reads as false; the other three flags follow the same rule.
        boolean requiresBatteryNotLow = batteryNotLow != null ? batteryNotLow.booleanValue() : false;
        Boolean charging = (Boolean) call.argument("requiresCharging");
        boolean requiresCharging = charging != null ? charging.booleanValue() : false;
        Boolean deviceIdle = (Boolean) call.argument("requiresDeviceIdle");
        boolean requiresDeviceIdle = deviceIdle != null ? deviceIdle.booleanValue() : false;
        Boolean storageNotLow = (Boolean) call.argument("requiresStorageNotLow");
        LinkedHashSet triggers = new LinkedHashSet<>();
        shared.Helpers.checkEnumArgument(networkType, "networkType");
        Set contentUriTriggers = CollectionsKt.toSet(triggers);
        return new androidx.work.Constraints(networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                storageNotLow != null ? storageNotLow.booleanValue() : false, -1L, -1L, contentUriTriggers);
    }

    public static int parseOutOfQuotaPolicy(methodchannel.MethodCall call) {
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            String name = (String) call.argument("outOfQuotaPolicy");
            Intrinsics.checkNotNull(name);
            String upperCase = name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            if (upperCase == null) {
                throw new NullPointerException("Name is null");
            }
            // E.g. "drop_work_request" becomes "DROP_WORK_REQUEST" and returns 2.
            if (upperCase.equals("RUN_AS_NON_EXPEDITED_WORK_REQUEST")) {
                return 1;
            }
            if (upperCase.equals("DROP_WORK_REQUEST")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant androidx.work.OutOfQuotaPolicy.".concat(upperCase));
        } catch (Exception e) {
            // Also catches the IllegalArgumentException thrown just above and a missing argument,
            // so any unrecognised or absent name yields 0.
            return 0;
        }
    }

    public static shared.BackoffSpec parseBackoff(methodchannel.MethodCall call, shared.ArgsSlot argsSlot) {
        // With no backoff type at all the caller gets null rather than a BackoffSpec.
        if (call.argument("backoffPolicyType") == null) {
            return null;
        }
        // 1 = exponential (also the fallback), 2 = linear
        int policy = 1;
        try {
            String name = (String) call.argument("backoffPolicyType");
            Intrinsics.checkNotNull(name);
            String upperCase = name.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            if (upperCase == null) {
                throw new NullPointerException("Name is null");
            }
            // Only LINEAR changes the policy; EXPONENTIAL passes through, and any other name is
            // thrown and caught below.
            if (upperCase.equals("LINEAR")) {
                policy = 2;
            } else if (!upperCase.equals("EXPONENTIAL")) {
                throw new IllegalArgumentException("No enum constant androidx.work.BackoffPolicy.".concat(upperCase));
            }
        } catch (Exception e) {
            // policy stays 1.
        }
        Integer delayMillis = (Integer) call.argument("backoffDelayInMilliseconds");
        // An absent delay becomes 0; the long literal in the conditional widens the int delay to
        // long.
        return new shared.BackoffSpec(policy, delayMillis != null ? delayMillis.intValue() : 0L);
    }
}
