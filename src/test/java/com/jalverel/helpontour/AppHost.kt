package com.jalverel.helpontour

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.jalverel.helpontour.backend.Backend
import com.jalverel.helpontour.data.models.SessionDTO
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrlImpl
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.io.path.createTempDirectory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** A copy of stubs/data with [edit] applied to its config.yaml, for a backend with another artist configuration. */
fun stubDataWithConfig(edit: (String) -> String): File = createTempDirectory("data").toFile().also { dir ->
    File("stubs/data").copyRecursively(dir, overwrite = true)
    File(dir, "artist-config/config.yaml").apply { writeText(edit(readText())) }
}

/**
 * The app's Android host under Robolectric: starts the backend from stubs/ and points the configuration-URL
 * setting at it, launches the activities the app starts, and runs the main looper while the app's background work goes on.
 */
class AppHost(val backend: Backend = Backend().start()) {
    /** What the main thread threw and nothing caught (a crash on a device): [settle] throws it. */
    private val crashes = mutableListOf<Throwable>()

    init {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        System.setProperty(GetAppConfigurationUrlImpl.APP_CONFIGURATION_URL_PROPERTY, backend.configurationUrl)
        System.setProperty("ivs.analytics.url", "${backend.base}analytics")
        // Compose keeps one AndroidUiDispatcher.Main per JVM with the first test's Choreographer and its pending-dispatch
        // flags, while Robolectric resets the Choreographer and drops queued callbacks between tests: point it at this test's.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(compose, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(compose, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(compose, "scheduledFrameDispatch", false)
    }

    val app: App = ApplicationProvider.getApplicationContext()
    private var controller: ActivityController<out Activity>? = null
    val activity: Activity? get() = controller?.get()

    /** Stores the session of [email] as an earlier sign-in would have left it. */
    fun signIn(email: String, password: String) {
        val body = Gson().toJson(mapOf("email" to email, "password" to password))
        val response = OkHttpClient().newCall(Request.Builder().url("${backend.base}api/sessions")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute()
        val session = Gson().fromJson(response.body!!.string(), SessionDTO::class.java)
        App.userRepository.setUser(session.user)
        App.credentialsStore.setTokens(session.token, session.refreshToken)
    }

    /** Launches the launcher activity of the merged manifest, as a tap on the app's icon would. */
    fun start(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)!!

    /** Intents for other apps (a browser, the share sheet) are kept here instead. */
    val external = mutableListOf<Intent>()

    fun launch(intent: Intent): Activity? {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) { external += intent; return null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        return activity
    }

    /** Recreates the shown activity from its saved state, as a rotation does. */
    fun recreate(): Activity = controller!!.recreate().get()

    /**
     * Runs the main looper and follows started activities until [until] holds (or [timeoutMs] passes);
     * without a condition, until the screen has stayed the same for a while. The looper's clock moves on
     * with the wall clock and Compose lays out what changed (LazyColumn composes its rows there), as frames on a device would.
     */
    fun settle(timeoutMs: Long = 60_000, until: (() -> Boolean)? = null): Activity? {
        val deadline = System.currentTimeMillis() + timeoutMs
        var last = ""
        var sameSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            crashes.firstOrNull()?.let { throw it }
            views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            shadowOf(app).nextStartedActivity?.let { launch(it); continue }
            if (until != null) {
                if (until()) return activity
            } else {
                val now = "${activity?.javaClass?.name} ${texts()}"
                if (now != last) { last = now; sameSince = System.currentTimeMillis() }
                else if (System.currentTimeMillis() - sameSince > 1_500) return activity
            }
            Thread.sleep(25)
        }
        return activity
    }

    /** Settles until [condition] holds and tells whether it does. */
    fun await(timeoutMs: Long = 60_000, condition: () -> Boolean): Boolean { settle(timeoutMs, condition); return condition() }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The views shown under [root]; without one, the activity's and then the dialog's on top. */
    fun views(root: View? = null): List<View> = when {
        root == null -> listOfNotNull(activity?.window?.decorView, dialog()?.window?.decorView).flatMap { views(it) }
        !root.isShown -> emptyList()
        else -> listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    }

    /** The Compose nodes shown under [root] (as [views] takes it). */
    fun nodes(root: View? = null): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>().flatMap(::nodesOf)

    private fun nodesOf(view: ViewRootForTest): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(view.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The activity's fragments, with their child fragments. */
    fun fragments(): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return (activity as? FragmentActivity)?.supportFragmentManager?.let(::all) ?: emptyList()
    }

    /** The texts shown: the activity's views, Compose nodes, and the dialog on top. */
    fun texts(): List<String> = views().flatMap { view ->
        when (view) {
            is TextView -> listOfNotNull(view.text.takeIf { it.isNotBlank() }?.toString())
            is ViewRootForTest -> nodesOf(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            else -> emptyList()
        }
    }

    /** Taps the clickable view or Compose node (the nearest clickable ancestor) that shows [text], in the dialog or the activity. */
    fun tap(text: String) {
        val roots = listOfNotNull(dialog()?.window?.decorView, activity?.window?.decorView)
        check(roots.any { tapIn(it, text) }) { "No '$text' in ${texts()}" }
    }

    private fun tapIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return v?.performClick() ?: false
        }
        if (view is ViewRootForTest) return tapIn(view.semanticsOwner.unmergedRootSemanticsNode, text) == true
        return view is ViewGroup && (0 until view.childCount).any { tapIn(view.getChildAt(it), text) }
    }

    /** null: [text] is not in this subtree; otherwise whether a click was performed. */
    private fun tapIn(node: SemanticsNode, text: String): Boolean? {
        val click = { node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false }
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return click()
        for (child in node.children) return (tapIn(child, text) ?: continue) || click()
        return null
    }

    fun screenshot(name: String): File {
        val view = (dialog()?.window ?: activity!!.window).decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return File("target/screenshots", name).apply { parentFile.mkdirs(); outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
