/*
 * Checks how payment responses parsed from JSON with Gson expose 3-D Secure check data. Each test
 * builds a ThreeDsResponse or ConfirmResponse straight from a JSON string, so the keys in those
 * strings (Status, ACSUrl, PaymentId and so on) must match the names the response classes
 * deserialize. A 3DS_CHECKING status yields the check data, a finished status yields the shared
 * ThreeDsData.NONE, and a rejected confirmation throws AcquiringSdkException.
 */
package app.acquiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import org.junit.Test;

import ru.tinkoff.acquiring.sdk.AcquiringSdkException;
import s9.ThreeDsData;

public class AcquiringResponseTest {
    private final Gson gson = new Gson();

    @Test
    public void threeDsCheckingGivesTheCheckData() {
        ThreeDsResponse response = gson.fromJson("{\"Success\":true,\"ErrorCode\":\"0\",\"Status\":\"3DS_CHECKING\","
                + "\"RequestKey\":\"rk-1\",\"ACSUrl\":\"https://acs.example/3ds\",\"MD\":\"md\",\"PaReq\":\"pareq\"}", ThreeDsResponse.class);
        assertTrue(response.isSuccess());
        ThreeDsData data = response.getThreeDsData();
        assertEquals("rk-1", data.requestKey);
        assertEquals("https://acs.example/3ds", data.acsUrl);
        // A finished status with no other fields gives back the NONE instance itself, so the check
        // is by identity, not by null.
        assertSame(ThreeDsData.NONE, gson.fromJson("{\"Status\":\"CONFIRMED\"}", ThreeDsResponse.class).getThreeDsData());
    }

    @Test
    public void confirmIsDoneOrNeedsACheckKeyedByPayment() {
        assertSame(ThreeDsData.NONE, gson.fromJson("{\"Status\":\"AUTHORIZED\"}", ConfirmResponse.class).getAuthData());
        ConfirmResponse checking = gson.fromJson("{\"Status\":\"3DS_CHECKING\",\"PaymentId\":42,\"ACSUrl\":\"https://acs.example\"}", ConfirmResponse.class);
        // The confirm data is keyed by the payment id rather than a request key, and the JSON
        // number 42 arrives as a Long.
        assertEquals(Long.valueOf(42), checking.getAuthData().paymentId);
    }

    @Test
    public void rejectedConfirmThrows() {
        ConfirmResponse rejected = gson.fromJson("{\"Status\":\"REJECTED\",\"Success\":false,\"ErrorCode\":\"1051\"}", ConfirmResponse.class);
        try {
            // A REJECTED status is not mapped to NONE; getAuthData throws, and fail is reached
            // only if it does not.
            rejected.getAuthData();
            fail();
        } catch (AcquiringSdkException e) {
            // The message names the status it refused, here REJECTED.
            assertEquals("incorrect PaymentStatus REJECTED", e.getMessage());
        }
    }
}
