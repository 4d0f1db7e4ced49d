/*
 * Checks the request layer against the stub backend. send builds a body for the configuration
 * call, sends it with the given Volley method and waits until the listener has collected the
 * reply; the first test checks the result codes for both GET and POST. The second test builds the
 * two request classes directly to see which one carries the parameter c.
 */
package com.sellavik.yaoqianshu.util;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.test.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private ApiResponses send(int method) throws Exception {
        // The list lets the anonymous listener hand the reply back; the error listener is null.
        final List<ApiResponses> replies = new ArrayList<>();
        Api api = new Api();
        api.name = "system.configure.info.get";
        ApiClient.sendRequest(method, ApiClient.buildRequestBody(1, api), new Response.Listener<ApiResponses>() {
            @Override
            public void onResponse(ApiResponses response) {
                replies.add(response);
            }
        }, null);
        Backend.waitFor(() -> !replies.isEmpty());
        return replies.get(0);
    }

    @Test
    public void getAndPostReachTheServerAndTheReplyTheListener() throws Exception {
        // 0 and 1 are Volley's GET and POST method codes.
        for (int method : new int[] {0, 1}) {
            ApiResponses reply = send(method);
            assertEquals(1000, reply.result);
            assertEquals("system.configure.info.get", reply.resps.get(0).name);
            assertEquals(1000, reply.resps.get(0).result);
        }
    }

    @Test
    public void onlyNonGetRequestsSendTheApiNameAsParameterC() throws Exception {
        // Neither request is sent; only getParams is read.
        ApiGetRequest get = new ApiGetRequest(0, "http://127.0.0.1/api?c=x", ApiResponses.class, null, null, 0, "x");
        assertNull(get.getParams());
        ApiPostRequest post = new ApiPostRequest(1, "http://127.0.0.1/api", false, ApiResponses.class, null, null, 1, "{\"count\":1}");
        // The POST body travels as the form parameter c, and nothing else is sent with it.
        assertEquals("{\"count\":1}", post.getParams().get("c"));
        assertEquals(1, post.getParams().size());
    }
}
