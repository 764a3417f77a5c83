/*
 * Checks NetworkHelper.headerAuthorization against a signature recomputed here with the JDK's
 * HmacSHA256, so a change in what is signed or in how the header is laid out fails the test. A
 * null login gives no headers at all.
 */
package ru.aldera.hivetaxidriverapp.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {
    @Test
    public void signsMethodDateAndRandomWithTheDecodedKey() throws Exception {
        byte[] key = "driver-secret".getBytes(StandardCharsets.UTF_8);
        Map<String, String> headers = NetworkHelper.headerAuthorization("", "/api/driver/orders", "me.yugtaxi.driver",
                Base64.encodeToString(key, Base64.NO_WRAP), 86_400_000L);

        // 86_400_000 ms is exactly one day after the epoch, so the Date header is expected in RFC
        // 1123 form at midnight GMT on the second of January 1970.
        assertEquals("Fri, 02 Jan 1970 00:00:00 GMT", headers.get("Date"));
        // The Authentication value splits on colons into three parts: the scheme with the login, a
        // middle part the test does not fix in advance, and the Base64 signature.
        String[] parts = headers.get("Authentication").split(":");
        assertEquals("hmac me.yugtaxi.driver", parts[0]);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        // The signed text is the second argument, then the Date header, then the middle part,
        // joined with no separator. The empty first argument takes no part in it.
        byte[] expected = mac.doFinal(("/api/driver/orders" + headers.get("Date") + parts[1]).getBytes(StandardCharsets.UTF_8));
        assertEquals(Base64.encodeToString(expected, Base64.NO_WRAP), parts[2]);
    }

    @Test
    public void missingLoginSignsNothing() {
        assertNull(NetworkHelper.headerAuthorization("", "/api", null, "a2V5", 1L));
    }
}
