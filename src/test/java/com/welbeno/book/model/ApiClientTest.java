/*
 * Drives the ComicApi Retrofit interface against the local TestServer through the shared
 * ApiClient: login by phone or by email, passwords kept out of request URLs, raw-string responses,
 * and paged lists. The api() helper calls TestServer.get() before reading ApiClient.comicApi, and
 * because it runs from a field initializer, JUnit's fresh instance per test repeats this before
 * every test. Each call is made synchronous with toBlocking().first(), which waits for the
 * Observable's first item.
 */
package com.welbeno.book.model;

import com.welbeno.book.TestServer;
import com.welbeno.book.model.api.ApiClient;
import com.welbeno.book.model.api.ComicApi;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.model.entity.LoginBean;
import com.welbeno.book.model.http.HttpClientHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final ComicApi api = api();

    private static ComicApi api() {
        TestServer.get();
        return ApiClient.comicApi;
    }

    @Test
    public void loginTakesTheRightPasswordOnly() {
        LoginBean ok = api.login("13900000001", "reader123", null).toBlocking().first();
        assertEquals(1, ok.getRet());
        assertEquals("13900000001", ok.getData().getData().getMobilephone());
        // ret is 1 on success and 0 on failure, and a failed login carries an error message
        // instead of data.
        assertEquals(0, ok.getData().getAccesspointInfo().getAccesspoint());

        LoginBean byEmail = api.login("reader@example.com", "reader123", "isAuto").toBlocking().first();
        // Logging in by email with the "isAuto" flag reaches the same account as the phone login,
        // so both return the same user id.
        assertEquals(ok.getData().getData().getId(), byEmail.getData().getData().getId());

        LoginBean wrong = api.login("13900000001", "nope", null).toBlocking().first();
        assertEquals(0, wrong.getRet());
        assertEquals("用户名或密码错误", wrong.getMsg());
    }

    @Test
    public void passwordsTravelInTheBodyNotTheUrl() {
        final List<String> urls = new ArrayList<>();
        // Builds a second client from ApiClient's base URL and HttpClientHolder.client via
        // newBuilder, so it keeps the shared settings but adds an interceptor that records each
        // request URL before passing the request on.
        ComicApi recorded = new Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl)
                .client(HttpClientHolder.client.newBuilder().addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        urls.add(chain.request().url().toString());
                        return chain.proceed(chain.request());
                    }
                }).build())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ComicApi.class);
        assertEquals(1, recorded.login("13900000001", "reader123", null).toBlocking().first().getRet());
        // A wrong old password still sends a request and is refused with ret 0, so both calls
        // reach the interceptor.
        assertEquals(0, recorded.updatePassword("1", "wrong-old", "new-one1").toBlocking().first().getRet());
        // Exactly one URL per call: two calls give two entries.
        assertEquals(2, urls.size());
        for (String url : urls) {
            // The URL is the assertion message, so a failure shows which request leaked a
            // password; the passwords must travel in the request body.
            assertFalse(url, url.contains("reader123") || url.contains("wrong-old") || url.contains("new-one1"));
        }
    }

    @Test
    public void stringCallsGetTheRawBody() {
        // This call is typed as a String, so the body arrives as unparsed JSON text; the body is
        // also the failure message.
        String body = api.getUserThirdpartyList("1").toBlocking().first();
        assertTrue(body, body.startsWith("{") && body.contains("\"ret\":1"));
    }

    @Test
    public void pagedListsEndWithAnEmptyPage() {
        // With a page size of 10 the server holds 14 entries: page 1 returns 10, page 2 returns 4,
        // and page 3 returns ret 1 with an empty list, so callers detect the end from an empty
        // page, not from an error.
        assertEquals(10, api.getBookReadRankingList("1", "10").toBlocking().first().getData().getData().size());
        assertEquals(4, api.getBookReadRankingList("2", "10").toBlocking().first().getData().getData().size());
        BookBean past = api.getBookReadRankingList("3", "10").toBlocking().first();
        assertEquals(1, past.getRet());
        assertTrue(past.getData().getData().isEmpty());
    }
}
