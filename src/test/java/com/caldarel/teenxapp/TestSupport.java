package com.caldarel.teenxapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldarel.teenxapp.Contact.MissingChildren.MissingRepository;
import com.caldarel.teenxapp.Contact.NoticeFragment;
import com.caldarel.teenxapp.Contact.repositoryContactAdmin;
import com.caldarel.teenxapp.Fragments.BlogRepository;
import com.caldarel.teenxapp.Fragments.Model.UserModel;
import com.caldarel.teenxapp.Fragments.ProfileChailFragment.UserRepository;
import com.caldarel.teenxapp.Fragments.ProfileFragmentRepository;
import com.caldarel.teenxapp.Utils.LocationModle;
import com.android.volley.RequestQueue;
import com.caldarel.teenxapp.backend.BackendServer;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Shared by the tests and the start example: the backend stand-in, a clean app state per test,
 * and waiting for Volley, Glide and Firebase callbacks, which all arrive on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the backend (once per JVM) from its seed, and drops what an earlier test left in the
     * app's process-wide singletons, preferences and the Firebase stand-ins (Robolectric keeps
     * static state between tests).
     */
    public static Path freshApp() throws Exception {
        Path data = BackendServer.ensureStarted();
        BackendServer.reset();
        // Each class must keep its singleton in a static field named "instance"; a rename fails
        // every test in setup with NoSuchFieldException.
        for (Class<?> c : new Class<?>[]{MissingRepository.class, ProfileFragmentRepository.class, UserRepository.class,
                BlogRepository.class, repositoryContactAdmin.class, LocationModle.class, UserModel.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // A static counter too, so it would otherwise carry over between tests.
        NoticeFragment.CardNumber = 0;
        // Must come before the night-mode reset, which would try to recreate the activities
        // earlier tests left.
        forgetRunningActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().removeValue();
        // Runs what these resets posted to the main looper before the test starts.
        idle();
        return data;
    }

    /**
     * AppCompat recreates every activity it knows of when the night mode changes; the ones earlier
     * tests left in this JVM cannot be recreated (their looper state is gone).
     */
    private static void forgetRunningActivities() throws Exception {
        // A private AppCompat field looked up by name, so an AppCompat update that renames it
        // breaks here.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** A backend user (as registration would have stored it) who is signed in on this device. */
    public static void signedInUser(Path data, String userId, String name) throws Exception {
        // Appended, not replaced: a userId already in users.json ends up there twice.
        Path users = data.resolve("users.json");
        JSONArray list = new JSONArray(Files.readString(users));
        list.put(new JSONObject().put("user_id", userId).put("user_name", name).put("user_email", userId + "@mail.example")
                .put("user_phone", "0155").put("user_about", "Hello I'm " + name).put("user_gender", "Male")
                .put("user_image", userId + ".png").put("user_date", "2026-01-02").put("fcm_token", "t").put("verified", true));
        Files.writeString(users, list.toString(), StandardCharsets.UTF_8);
        // commit, so the id is written before a screen reads it.
        prefs().edit().putString("userId", userId).commit();
    }

    /** The preferences file that holds "userId". */
    public static android.content.SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The app's own preferences file is named after its app_name string.
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-looper tasks until cond holds or 20 s pass. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // Never fails on timeout; callers that need cond check it again afterwards.
        long end = System.currentTimeMillis() + 20_000;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            // Volley answers come from worker threads, so real time must pass between idles.
            Thread.sleep(10);
        }
        idle();
    }

    /**
     * A finger pulling the list down from its top. Robolectric does not draw, so the spinner's
     * move-in animation never reports its end; that end, which tells the app's refresh listener, is
     * played here in its place.
     */
    public static void pullToRefresh(SwipeRefreshLayout view) throws Exception {
        // Down at y=10, then ten moves 60 px apart and 10 ms each, then up at y=610: a 600 px pull
        // over 110 ms.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 610, 0));
        if (!view.isRefreshing()) {
            throw new AssertionError("the pull did not start a refresh");
        }
        // A private SwipeRefreshLayout field, read by name.
        Field moveIn = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        moveIn.setAccessible(true);
        ((Animation.AnimationListener) moveIn.get(view)).onAnimationEnd(null);
    }

    /** Destroys the fragment's view and makes a new one, as its fragment manager does when it is taken off and put back. */
    public static void recreateView(Fragment fragment) {
        FragmentManager fm = fragment.getParentFragmentManager();
        // commitNow on each, so the old view is destroyed before the attach makes a new one.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
    }

    /**
     * Opens a screen while the backend holds its answers back, closes it, then lets the answers come
     * and waits until the repositories' Volley queues have handed every one of them to the app.
     */
    public static void leaveBeforeTheAnswers(Supplier<ActivityController<?>> screen, Object... repositories) throws Exception {
        AtomicInteger sent = new AtomicInteger();
        AtomicInteger waiting = new AtomicInteger();
        for (Object repository : repositories) {
            // The listeners go on before the screen opens, so no request is missed;
            // REQUEST_FINISHED counts every request that ends.
            requestQueue(repository).addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    sent.incrementAndGet();
                    waiting.incrementAndGet();
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    waiting.decrementAndGet();
                }
            });
        }
        // While this lock is held the backend keeps its answers back; the screen opens and closes
        // inside it.
        ReentrantLock backend = (ReentrantLock) System.getProperties().get("backend.server.lock");
        backend.lock();
        try {
            screen.get().pause().stop().destroy();
        } finally {
            backend.unlock();
        }
        // A screen that sends nothing would pass without proving anything.
        if (sent.get() == 0) {
            throw new AssertionError("the screen asked the backend nothing");
        }
        // idleUntil does not fail on timeout, hence the check below.
        idleUntil(() -> waiting.get() == 0);
        if (waiting.get() != 0) {
            throw new AssertionError(waiting.get() + " answers did not come");
        }
    }

    /** The Volley queue that one of the app's repositories sends through. */
    public static RequestQueue requestQueue(Object repository) throws ReflectiveOperationException {
        Field queue = repository.getClass().getDeclaredField("requestQueue");
        queue.setAccessible(true);
        return (RequestQueue) queue.get(repository);
    }

    /** Clicks a photo picker and answers its ACTION_PICK with a small PNG from the gallery. */
    public static void pickPhoto(Activity activity, View button) throws Exception {
        File png = File.createTempFile("photo", ".png");
        png.deleteOnExit();
        // An 8 by 8 black image, since TYPE_INT_RGB starts all zero.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        button.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (!Intent.ACTION_PICK.equals(pick.getAction())) {
            throw new AssertionError("no photo picker: " + pick);
        }
        // Answered as a gallery would: RESULT_OK with the file's Uri as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** The texts of the visible text views under root, one per line. */
    public static String visibleTexts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // INVISIBLE and GONE views are skipped with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Texts are trimmed, and blank ones add no line.
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
