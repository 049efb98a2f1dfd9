package cn.miveto.android.miveto

import android.os.Looper
import cn.miveto.android.miveto.model.UserModel
import cn.miveto.android.miveto.utils.SharedPreferencesUtils
import cn.miveto.android.miveto.utils.netutils.Constant
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers

/**
 * Runs the app in Robolectric against the stand-ins in stubs/server, started once on free
 * loopback ports (RetrofitUtil keeps its first base URL) and reset before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        private var started = false
        const val PHONE = "13812345678"
    }

    @Before
    fun startServers() {
        if (started) {
            StubServers.reset()
        } else {
            StubServers.start(0, 0)
            Constant.BASE_URL = StubServers.apiUrl()
            Constant.POETRY_URL = StubServers.poetryUrl()
            started = true
        }
        // SharedPreferencesUtils keeps the preferences of the first application for good.
        val androidId = SharedPreferencesUtils.getString(SharedPreferencesUtils.ANDROID_ID)
        SharedPreferencesUtils.clear()
        SharedPreferencesUtils.putString(SharedPreferencesUtils.ANDROID_ID, androidId)
    }

    /** Runs the main looper until the answers from the stand-ins have arrived and cond holds. */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", cond())
    }

    /** Does what with the stand-in down, until the app has shown the refusal. */
    fun whileDown(what: () -> Unit) {
        StubServers.down = true
        ShadowToast.reset()
        what()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast()?.contains("503") == true }
        StubServers.down = false
    }

    /** Logs in on the stand-in over HTTP and stores the user as LoginDialog does. */
    fun logIn(phone: String = PHONE): UserModel {
        api("api/auth/send-code", """{"phone":"$phone"}""")
        val data = api("api/auth/login", """{"phone":"$phone","verificationCode":"${StubServers.lastCode(phone)}"}""")
        SharedPreferencesUtils.putString(SharedPreferencesUtils.USERMODEL, data.toString())
        return SharedPreferencesUtils.getUserInfo()
    }

    /** Calls the stand-in, as the stored user when there is one: a GET, or a POST of json; answers its data. */
    fun api(path: String, json: String? = null): JsonElement {
        val request = Request.Builder().url(StubServers.apiUrl() + path)
        SharedPreferencesUtils.getUserInfo()?.let { request.header("Authorization", "Bearer " + it.token) }
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json))
        val body = OkHttpClient().newCall(request.build()).execute().body()!!.string()
        return Gson().fromJson(body, JsonObject::class.java).get("data")
    }
}
