/*
 * Checks how work-request arguments from the method channel are parsed into constraints, an
 * out-of-quota policy number and a backoff. It includes the fallbacks for missing, unknown or
 * mistyped values.
 */
package app.widget;

import java.util.HashMap;
import java.util.Map;

import methodchannel.MethodCall;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WorkRequestArgsTest {
    /**
     * Builds a registerWork call from alternating keys and values; an odd count ends in
     * ArrayIndexOutOfBoundsException.
     */
    private static MethodCall call(Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return new MethodCall("registerWork", arguments);
    }

    @Test
    public void constraintsKeepEveryFlagInTheConstructorsOrder() {
        // A lowercase name still matches: UNMETERED is third after NOT_REQUIRED and CONNECTED, so
        // its number is 3.
        androidx.work.Constraints constraints = WorkRequestArgs.parseConstraints(call("networkType", "unmetered",
                "requiresBatteryNotLow", true, "requiresCharging", false, "requiresDeviceIdle", true, "requiresStorageNotLow", false));
        assertEquals(3, constraints.networkType);
        assertFalse(constraints.requiresCharging);
        assertTrue(constraints.requiresDeviceIdle);
        assertTrue(constraints.requiresBatteryNotLow);
        assertFalse(constraints.requiresStorageNotLow);
        // No content-URI triggers are given, so both delays stay -1 and the trigger set is empty.
        assertEquals(-1L, constraints.contentTriggerUpdateDelayMillis);
        assertEquals(-1L, constraints.contentTriggerMaxDelayMillis);
        assertTrue(constraints.contentUriTriggers.isEmpty());
        // Mixed case matches too: TEMPORARILY_UNMETERED is the sixth name.
        assertEquals(6, WorkRequestArgs.parseConstraints(call("networkType", "Temporarily_Unmetered")).networkType);
    }

    @Test
    public void constraintsFallBackToNotRequiredAndFalse() {
        // An unknown name falls back to 1, NOT_REQUIRED, instead of throwing, and every missing
        // flag reads as false.
        androidx.work.Constraints constraints = WorkRequestArgs.parseConstraints(call("networkType", "wifi"));
        assertEquals(1, constraints.networkType);
        assertFalse(constraints.requiresCharging || constraints.requiresDeviceIdle
                || constraints.requiresBatteryNotLow || constraints.requiresStorageNotLow);
        assertEquals(1, WorkRequestArgs.parseConstraints(call()).networkType);
        // A non-string value, here the int 2, is also treated as missing.
        assertEquals(1, WorkRequestArgs.parseConstraints(call("networkType", 2)).networkType);
    }

    @Test
    public void outOfQuotaPolicyByNameOrZero() {
        // Names match without regard to case and count from 1; an unknown or missing name gives 0.
        assertEquals(1, WorkRequestArgs.parseOutOfQuotaPolicy(call("outOfQuotaPolicy", "run_as_non_expedited_work_request")));
        assertEquals(2, WorkRequestArgs.parseOutOfQuotaPolicy(call("outOfQuotaPolicy", "DROP_WORK_REQUEST")));
        assertEquals(0, WorkRequestArgs.parseOutOfQuotaPolicy(call("outOfQuotaPolicy", "KEEP")));
        assertEquals(0, WorkRequestArgs.parseOutOfQuotaPolicy(call()));
    }

    @Test
    public void backoffIsAbsentLinearOrExponentialWithItsDelay() {
        // Without backoffPolicyType there is no spec at all, whatever the slot.
        assertNull(WorkRequestArgs.parseBackoff(call(), new shared.ArgsSlot()));
        // A null slot is accepted, and the int delay comes back as a long.
        shared.BackoffSpec linear = WorkRequestArgs.parseBackoff(call("backoffPolicyType", "linear", "backoffDelayInMilliseconds", 30000), null);
        assertEquals(2, linear.policy);
        assertEquals(30000L, linear.delayMillis);
        assertEquals(1, WorkRequestArgs.parseBackoff(call("backoffPolicyType", "EXPONENTIAL", "backoffDelayInMilliseconds", 5), null).policy);
        // An unknown policy name still yields a spec with policy 1, and a missing delay reads as
        // 0.
        shared.BackoffSpec unknown = WorkRequestArgs.parseBackoff(call("backoffPolicyType", "random"), null);
        assertEquals(1, unknown.policy);
        assertEquals(0L, unknown.delayMillis);
    }
}
